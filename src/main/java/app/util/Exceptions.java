/*
 * Builds the single error the schema encoders throw when a value has no encoder.
 */
package app.util;

import com.google.firebase.encoders.EncodingException;

/** The exceptions the schema encoders throw. */
public final class Exceptions {
    private Exceptions() {
    }

    /** What a schema encoder throws for a value it has no encoder for. */
    public static EncodingException forValue(Object value) {
        // Example: an Integer gives "... type java.lang.Integer"; an anonymous class has no
        // canonical name, so the message ends in "null".
        return new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
