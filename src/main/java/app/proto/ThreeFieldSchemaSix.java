/*
 * A singleton ObjectEncoder with read-only property maps for tags 1, 2 and 3, each holding a
 * FieldConfig with DEFAULT int encoding. encode always throws EncodingException for the value.
 */
package app.proto;

import app.util.Exceptions;
import app.common.PropertyMaps;

import com.google.firebase.encoders.ObjectEncoder;


public final class ThreeFieldSchemaSix implements ObjectEncoder {
    /**
     * Built before the maps, as static initialisers run in textual order.
     */
    public static final ThreeFieldSchemaSix INSTANCE = new ThreeFieldSchemaSix();

    static {
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(1, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(2, IntEncodingKind.DEFAULT)));
        PropertyMaps.finishProperties(PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(3, IntEncodingKind.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Exceptions.forValue(value);
    }
}
