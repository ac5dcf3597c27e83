/*
 * Empty abstract base type with no members, state or behavior of its own.
 */
package app.proto;

public abstract class AbstractStub {
}
