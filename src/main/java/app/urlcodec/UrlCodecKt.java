/*
 * Percent-encodes and decodes URL components over a sub-range of a string, with a bit mask that
 * picks the range defaults and the behavior. Both directions first scan for the first character
 * that needs work and return a plain substring when none does. Only then do they build output in a
 * Buffer, seeded with the prefix already scanned, and handle the rest one code point at a time.
 * Encoding writes each rejected code point as its UTF-8 bytes in %XX form with uppercase hex.
 * Decoding turns valid %XX triples back into bytes and reads the result as UTF-8.
 */
package app.urlcodec;

import app.hex.HexDigits;
import app.io.Buffer;
import app.text.TextHelpers;

public abstract class UrlCodecKt {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Percent-encodes input[pos, limit). Flag bits: 1 starts at 0, 2 ends at the input length;
     * 8, 0x10, 0x20 and 0x40 turn off alreadyEncoded, strict, plusIsSpace and unicodeAllowed.
     */
    public static String percentEncode(String input, int pos, int limit, String encodeSet, int flags) {
        if ((flags & 1) != 0) {
            pos = 0;
        }
        if ((flags & 2) != 0) {
            limit = input.length();
        }
        // A set bit disables a behavior, so flags of 0 enable all four; passing 3 encodes the
        // whole string with every behavior on.
        boolean alreadyEncoded = (flags & 8) == 0;
        boolean strict = (flags & 0x10) == 0;
        boolean plusIsSpace = (flags & 0x20) == 0;
        boolean unicodeAllowed = (flags & 0x40) == 0;
        int index = pos;
        while (index < limit) {
            int codePoint = input.codePointAt(index);
            // A code point is kept as is only if it is not a control character or DEL, is ASCII
            // unless unicodeAllowed, is absent from encodeSet, is a '%' only when existing escapes
            // are honored (and, in strict mode, only when it begins a valid triple), and is not a
            // '+' that would read back as a space.
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed)
                    && !TextHelpers.contains(encodeSet, (char) codePoint)
                    && (codePoint != 37 || alreadyEncoded && (!strict || isPercentEncoded(index, limit, input)))
                    && (codePoint != 43 || !plusIsSpace)) {
                index += Character.charCount(codePoint);
                continue;
            }
            Buffer encoded = new Buffer();
            encoded.appendRange(pos, index, input);
            Buffer utf8 = null;
            int current;
            for (; index < limit; index += Character.charCount(current)) {
                current = input.codePointAt(index);
                // When alreadyEncoded holds, tab, line feed, form feed and carriage return are
                // dropped rather than escaped; otherwise they fall through and are encoded as %09,
                // %0A, %0C and %0D.
                if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
                    // Identity check: only the form encode set writes spaces as '+'
                    if (current == 32 && encodeSet == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        encoded.appendString("+");
                    } else if (current == 43 && plusIsSpace) {
                        encoded.appendString(alreadyEncoded ? "+" : "%2B");
                    } else if (current >= 32 && current != 127 && (current < 128 || unicodeAllowed)
                            && !TextHelpers.contains(encodeSet, (char) current)
                            && (current != 37 || alreadyEncoded && (!strict || isPercentEncoded(index, limit, input)))) {
                        encoded.appendCodePoint(current);
                    } else {
                        // One byte buffer is created lazily and reused; each code point is written
                        // into it and then drained fully, so it is empty again before the next
                        // one.
                        if (utf8 == null) {
                            utf8 = new Buffer();
                        }
                        utf8.appendCodePoint(current);
                        while (!utf8.exhausted()) {
                            byte utf8Byte = utf8.readByte();
                            encoded.writeByte(37);
                            char[] hexDigits = HEX_DIGITS;
                            // The high and low nibbles of each byte index the uppercase digit
                            // table; for example 'é' (U+00E9) has the UTF-8 bytes C3 A9 and comes
                            // out as "%C3%A9".
                            encoded.writeByte(hexDigits[(utf8Byte & 0xff) >> 4 & 0xf]);
                            encoded.writeByte(hexDigits[utf8Byte & 0xf]);
                        }
                    }
                }
            }
            return encoded.readUtf8();
        }
        // No character needed changing, so the range is returned without building a buffer.
        return input.substring(pos, limit);
    }

    /** Whether input holds '%' followed by two hex digits at pos, within limit. */
    public static final boolean isPercentEncoded(int pos, int limit, String input) {
        // Both hex digits must lie before limit; with limit 5, a '%' at index 2 fails because
        // index 4 is the last usable one.
        int end = pos + 2;
        return end < limit && input.charAt(pos) == '%' && HexDigits.hexDigitValue(input.charAt(pos + 1)) != -1
                && HexDigits.hexDigitValue(input.charAt(end)) != -1;
    }

    /**
     * Decodes input[pos, limit). Flag bits: 1 starts at 0, 2 ends at the input length,
     * 4 turns off plusIsSpace.
     */
    public static String percentDecode(int pos, int limit, int flags, String input) {
        if ((flags & 1) != 0) {
            pos = 0;
        }
        if ((flags & 2) != 0) {
            limit = input.length();
        }
        // As in percentEncode, the flag bit switches the behavior off, so flags of 0 decode '+' as
        // a space.
        boolean plusIsSpace = (flags & 4) == 0;
        int index = pos;
        while (index < limit) {
            char c = input.charAt(index);
            if (c != '%' && (c != '+' || !plusIsSpace)) {
                index++;
                continue;
            }
            Buffer buffer = new Buffer();
            buffer.appendRange(pos, index, input);
            while (index < limit) {
                int codePoint = input.codePointAt(index);
                int end;
                // A '%' near the end of the range, or one followed by non-hex characters, is not
                // decoded and falls through to be copied literally.
                if (codePoint == 37 && (end = index + 2) < limit) {
                    int high = HexDigits.hexDigitValue(input.charAt(index + 1));
                    int low = HexDigits.hexDigitValue(input.charAt(end));
                    if (high != -1 && low != -1) {
                        // "%41" gives high 4 and low 1, so 0x41 is written; index then advances by
                        // three, past the whole triple.
                        buffer.writeByte((high << 4) + low);
                        index = Character.charCount(codePoint) + end;
                        continue;
                    }
                } else if (codePoint == 43 && plusIsSpace) {
                    buffer.writeByte(32);
                    index++;
                    continue;
                }
                buffer.appendCodePoint(codePoint);
                index += Character.charCount(codePoint);
            }
            // Decoded bytes are read together as UTF-8, so a multibyte sequence such as "%C3%A9"
            // becomes one character.
            return buffer.readUtf8();
        }
        return input.substring(pos, limit);
    }
}
