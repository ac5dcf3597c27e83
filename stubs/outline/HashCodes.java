// Stand-in for the R8-outlined hashCode steps of the libraries the app was built with.
package outline;

public final class HashCodes {
    private HashCodes() {
    }

    /** One step of a data-class hashCode over a String field: (hash + text.hashCode()) * factor. */
    public static int addStringHash(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }

    /** One step of a data-class hashCode over an int field: (hash + value) * factor. */
    public static int addIntHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
