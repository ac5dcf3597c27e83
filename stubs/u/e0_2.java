// Stand-in for the R8-outlined toString helper of the libraries the app was built with.
package u;

public final class e0_2 {
    private e0_2() {
    }

    /** Appends text and suffix to the builder and returns the whole string. */
    public static String b(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }
}
