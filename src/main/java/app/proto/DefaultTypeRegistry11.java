package app.proto;

import app.util.Exceptions;
import app.common.PropertyMaps;


public final class DefaultTypeRegistry11 implements j4.d {
    public static final DefaultTypeRegistry11 INSTANCE = new DefaultTypeRegistry11();

    static {
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(1, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(2, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(3, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(4, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(5, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(6, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(7, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(8, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(9, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(10, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(11, IntEncodingKind.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) {
        throw Exceptions.forValue(obj);
    }
}
