/*
 * Checks that KeyInfo equality and hashing depend on all four constructor values, the status, the
 * number and the two strings, and that changing any one of them alone breaks equality.
 */
package app.keyinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.keys.KeyStatus;
import org.junit.Test;

public class KeyInfoTest {
    @Test
    public void equalOnAllFourFields() {
        KeyInfo info = new KeyInfo(KeyStatus.ENABLED, 1, "aes", "01");
        // new String gives separate instances, so this passes only if the strings are compared by
        // content.
        KeyInfo same = new KeyInfo(KeyStatus.ENABLED, 1, new String("aes"), new String("01"));
        assertEquals(info, same);
        assertEquals(info.hashCode(), same.hashCode());
        assertNotEquals(info, new KeyInfo(KeyStatus.DISABLED, 1, "aes", "01"));
        assertNotEquals(info, new KeyInfo(KeyStatus.ENABLED, 2, "aes", "01"));
        assertNotEquals(info, new KeyInfo(KeyStatus.ENABLED, 1, "hmac", "01"));
        assertNotEquals(info, new KeyInfo(KeyStatus.ENABLED, 1, "aes", "02"));
        assertNotEquals(info, "aes");
    }
}
