// Stand-in for the library string helper the run-start marker key passes its run id through.
package F3;

public final class z5_2 {
    private z5_2() {
    }

    /** The text of the value, "null" for none. */
    public static String b(String value) {
        return String.valueOf(value);
    }
}
