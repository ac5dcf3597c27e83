/*
 * Builds settings for fields numbered 1 to 5, each with the default integer encoding, when the
 * class loads. It offers one shared instance whose encode call always throws the exception that
 * Exceptions.forValue returns for the value.
 */
package app.proto;

import app.common.PropertyMaps;
import app.util.Exceptions;

import com.google.firebase.encoders.ObjectEncoder;

public final class FiveFieldSchema implements ObjectEncoder {
  public static final FiveFieldSchema INSTANCE = new FiveFieldSchema();

  static {
    // Each map pairs ConfigAnnotation with one field number, and the value finishProperties
    // returns is not kept.
    PropertyMaps.finishProperties(
        PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(1, IntEncodingKind.DEFAULT)));
    PropertyMaps.finishProperties(
        PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(2, IntEncodingKind.DEFAULT)));
    PropertyMaps.finishProperties(
        PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(3, IntEncodingKind.DEFAULT)));
    PropertyMaps.finishProperties(
        PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(4, IntEncodingKind.DEFAULT)));
    PropertyMaps.finishProperties(
        PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(5, IntEncodingKind.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) {
    throw Exceptions.forValue(value);
  }
}
