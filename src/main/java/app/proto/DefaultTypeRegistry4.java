package app.proto;

import app.util.Exceptions;
import app.common.PropertyMaps;


public final class DefaultTypeRegistry4 implements j4.d {
    public static final DefaultTypeRegistry4 INSTANCE = new DefaultTypeRegistry4();

    static {
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(1, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(2, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(3, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(4, IntEncodingKind.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) {
        throw Exceptions.forValue(obj);
    }
}
