/*
 * Two thin wrappers: trim delegates to Kotlin's StringsKt, and contains tests for a char with
 * indexOf.
 */
package app.text;

import kotlin.text.StringsKt;

/** Small text helpers. */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** The text without leading and trailing whitespace, as Kotlin's trim. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(String text, char c) {
        // True when c occurs anywhere in text; an empty text gives false.
        return text.indexOf(c) >= 0;
    }
}
