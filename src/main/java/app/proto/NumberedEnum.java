/*
 * Whatever number() returns is what gets written, independent of declaration order.
 */
package app.proto;

/** An enum constant that is written as its own number rather than its ordinal. */
public interface NumberedEnum {
    int number();
}
