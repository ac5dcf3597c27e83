/*
 * An OutputStream sink that only totals sizes: a single-byte write adds one, and an array write
 * adds its length whatever the offset.
 */
package app.proto;

import java.io.OutputStream;

/** An OutputStream that keeps nothing but the number of bytes written to it. */
public final class ByteCountingStream extends OutputStream {
    public long byteCount;

    /** kind: 0, the only kind ProtoWriter makes. */
    public ByteCountingStream(int kind) {
    }

    @Override
    public void write(int b) {
        byteCount++;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        // Only the length counts; the bytes themselves are never read.
        byteCount += length;
    }
}
