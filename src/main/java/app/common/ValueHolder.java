/*
 * Wraps a single value in a final field that the constructor sets once.
 */
package app.common;

/** Holds one value. */
public class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
