/*
 * Three readers for an untyped map that tolerate bad entries. Each one fetches the key once and
 * converts it by the value's runtime type, giving null or false for a missing or mismatched entry.
 */
package app.proto;

import java.util.Map;

/** Typed reads of the plan map that the Dart side sends. */
public abstract class MapFields {
    /** The value as text, or null when it is absent, not a String or blank. */
    public static String getString(String key, Map map) {
        Object value = map.get(key);
        // Example: "  " trims to empty and gives null, while " a " passes and is returned
        // untrimmed.
        if (!(value instanceof String) || ((String) value).trim().isEmpty()) {
            return null;
        }
        return (String) value;
    }

    /** An Integer, any other Number narrowed to int, or a numeric String; otherwise null. */
    public static Integer getInt(String key, Map map) {
        Object value = map.get(key);
        if (value instanceof Number) {
            // intValue narrows: 3.9 gives 3, and a Long past the int range keeps only its low 32
            // bits.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Surrounding spaces are allowed, so " 42 " gives 42, but "4.2" throws
                // NumberFormatException and becomes null.
                return Integer.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** True only for Boolean.TRUE or the text "true". */
    public static boolean getBoolean(String key, Map map) {
        Object value = map.get(key);
        // Case-sensitive: "TRUE" and "1" both give false, as does a missing key.
        return Boolean.TRUE.equals(value) || "true".equals(value);
    }
}
