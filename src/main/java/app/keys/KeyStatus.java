/*
 * A plain enum with no fields; its ordinals follow the declaration order ENABLED, DISABLED,
 * DESTROYED.
 */
package app.keys;

/** The status of a key in a key set. */
public enum KeyStatus {
    ENABLED,
    DISABLED,
    DESTROYED
}
