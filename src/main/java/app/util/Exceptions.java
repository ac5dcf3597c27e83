package app.util;

/** The exceptions the encoder registries throw. */
public final class Exceptions {
    private Exceptions() {
    }

    /** What a registry throws for a value it has no encoder for. */
    public static j4.b_2 forValue(Object value) {
        return new j4.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
