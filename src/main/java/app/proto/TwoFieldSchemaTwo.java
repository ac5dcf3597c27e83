package app.proto;

import app.common.PropertyMaps;
import app.util.Exceptions;

public final class TwoFieldSchemaTwo implements j4.d {
  public static final TwoFieldSchemaTwo INSTANCE = new TwoFieldSchemaTwo();

  static {
    PropertyMaps.finishProperties(
        PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(1, IntEncodingKind.DEFAULT)));
    PropertyMaps.finishProperties(
        PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(2, IntEncodingKind.DEFAULT)));
  }

  @Override // j4.d
  public final void a(Object value, Object context) {
    throw Exceptions.forValue(value);
  }
}
