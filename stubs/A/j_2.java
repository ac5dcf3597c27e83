// Stand-in for the R8-outlined hashCode helpers of the libraries the app was built with.
package A;

public final class j_2 {
    private j_2() {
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
