package app.urlcodec;

import static app.urlcodec.UrlCodecKt.percentDecode;
import static app.urlcodec.UrlCodecKt.percentEncode;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlCodecKtTest {
    private static final int WHOLE = 3;

    @Test
    public void encoding() {
        assertEquals("%C3%A9", percentEncode("é", 0, 0, "", WHOLE | 0x40));
        assertEquals("é", percentEncode("é", 0, 0, "", WHOLE));
        assertEquals("a+b", percentEncode("a b", 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", WHOLE));
        assertEquals("a%20b", percentEncode("a b", 0, 0, " ", WHOLE));
        assertEquals("a%2Bb", percentEncode("a+b", 0, 0, "", WHOLE | 8));
        assertEquals("a+b", percentEncode("a+b", 0, 0, "", WHOLE));
        assertEquals("%41", percentEncode("%41", 0, 0, "", WHOLE));
        assertEquals("%2541", percentEncode("%41", 0, 0, "", WHOLE | 8));
        assertEquals("%254", percentEncode("%4", 0, 0, "", WHOLE));
        assertEquals("%4", percentEncode("%4", 0, 0, "", WHOLE | 0x10));
        assertEquals("abc", percentEncode("a\tb\nc", 0, 0, "", WHOLE));
        assertEquals("a%09b%0Ac", percentEncode("a\tb\nc", 0, 0, "", WHOLE | 8));
        assertEquals("%01%7F", percentEncode("\u0001\u007f", 0, 0, "", WHOLE));
        assertEquals("a%01b", percentEncode("xa\u0001bx", 1, 4, "", 0));
        assertEquals("%254", percentEncode("x%41", 1, 3, "", 0));
    }

    @Test
    public void decoding() {
        assertEquals("a b c", percentDecode(0, 0, WHOLE, "a%20b+c"));
        assertEquals("a+b", percentDecode(0, 0, WHOLE | 4, "a+b"));
        assertEquals("%zz", percentDecode(0, 0, WHOLE, "%zz"));
        assertEquals("a%4", percentDecode(0, 0, WHOLE, "a%4"));
        assertEquals("é", percentDecode(0, 0, WHOLE, "%C3%A9"));
        assertEquals("A", percentDecode(1, 4, 0, "x%41x"));
        assertEquals("%4", percentDecode(1, 3, 0, "x%41x"));
    }
}
