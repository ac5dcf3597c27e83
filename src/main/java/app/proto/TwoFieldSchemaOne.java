/*
 * Builds settings for fields numbered 1 and 2 with the default integer encoding at class load. It
 * offers one shared instance whose encode always throws what Exceptions.forValue returns.
 */
package app.proto;

import app.common.PropertyMaps;
import app.util.Exceptions;

import com.google.firebase.encoders.ObjectEncoder;

public final class TwoFieldSchemaOne implements ObjectEncoder {
  public static final TwoFieldSchemaOne INSTANCE = new TwoFieldSchemaOne();

  static {
    PropertyMaps.finishProperties(
        PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(1, IntEncodingKind.DEFAULT)));
    PropertyMaps.finishProperties(
        PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(2, IntEncodingKind.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) {
    throw Exceptions.forValue(value);
  }
}
