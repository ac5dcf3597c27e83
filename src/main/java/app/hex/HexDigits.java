/*
 * Maps one character to its hexadecimal value with three range checks, and returns -1 for anything
 * else.
 */
package app.hex;

/** Hex digit helpers. */
public final class HexDigits {
    private HexDigits() {
    }

    /** The value of a hex digit (either case), or -1 when c is not one. */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            // Example: '7' gives 7, 'c' and 'C' both give 12, and 'g' gives -1.
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }
}
