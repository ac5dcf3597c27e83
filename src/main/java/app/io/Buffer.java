/*
 * A byte FIFO over one array: appends write at tail, reads take from head, and the bytes between
 * them are the unread content. Every append path converts its input to bytes and goes through
 * write, which grows and compacts the array when the tail would pass its end.
 */
package app.io;

import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;

/** A queue of bytes: text goes in as UTF-8, bytes come out in the order they went in. */
public final class Buffer {
    private byte[] data = new byte[32];
    private int head;
    private int tail;

    /** Appends input[pos, end) as UTF-8. */
    public Buffer appendRange(int pos, int end, String input) {
        return write(input.substring(pos, end).getBytes(StandardCharsets.UTF_8));
    }

    public Buffer appendString(String text) {
        return write(text.getBytes(StandardCharsets.UTF_8));
    }

    public Buffer appendCodePoint(int codePoint) {
        return appendString(new String(Character.toChars(codePoint)));
    }

    public Buffer writeByte(int b) {
        return write(new byte[] {(byte) b});
    }

    public byte readByte() {
        if (exhausted()) {
            throw new NoSuchElementException();
        }
        // The byte comes back signed, so a stored 0xFF reads as -1.
        return data[head++];
    }

    public boolean exhausted() {
        return head == tail;
    }

    /** Reads every byte left and decodes them as UTF-8. */
    public String readUtf8() {
        // Decodes all unread bytes in one go and marks them read; an empty buffer gives an empty
        // string.
        String text = new String(data, head, tail - head, StandardCharsets.UTF_8);
        head = tail;
        return text;
    }

    private Buffer write(byte[] bytes) {
        // Example: with a 32-byte array, head 10, tail 30 and 5 new bytes, 35 > 32. A 50-byte
        // array ((20 + 5) * 2) then receives the 20 unread bytes at index 0, head becomes 0, tail
        // becomes 20, and tail is 25 after the copy. Space before head is reclaimed only here.
        if (tail + bytes.length > data.length) {
            byte[] grown = new byte[(tail - head + bytes.length) * 2];
            System.arraycopy(data, head, grown, 0, tail - head);
            data = grown;
            tail -= head;
            head = 0;
        }
        System.arraycopy(bytes, 0, data, tail, bytes.length);
        tail += bytes.length;
        return this;
    }
}
