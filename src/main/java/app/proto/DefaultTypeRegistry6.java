package app.proto;

import app.util.Exceptions;
import app.common.PropertyMaps;


public final class DefaultTypeRegistry6 implements j4.d {
    public static final DefaultTypeRegistry6 INSTANCE = new DefaultTypeRegistry6();

    static {
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(1, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(2, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(3, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(4, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(5, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(6, IntEncodingKind.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) {
        throw Exceptions.forValue(obj);
    }
}
