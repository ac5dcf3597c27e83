/*
 * Reordering these constants would change how ints are written, because the ordinal is what gets
 * used.
 */
package app.proto;

/** How a field writes ints and longs: varint, zigzag varint or fixed little-endian (ProtoWriter branches on the ordinal). */
public enum IntEncodingKind {
    DEFAULT,
    SIGNED,
    FIXED
}
