/*
 * Declares an empty abstract class with no members or behavior.
 */
package app.proto;

public abstract class AbstractPlaceholder {}
