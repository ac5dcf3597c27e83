/*
 * Tests KeyWrapper equality over the Key held in a ValueHolder, and which HTTP methods
 * HttpMethodUtils.requiresBody lets go without a body.
 */
package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.common.ValueHolder;
import org.junit.Test;

public class KeyWrapperTest {
    @Test
    public void equalWhenTheyHoldTheSameKey() {
        Key key = new Key();
        KeyWrapper wrapper = new KeyWrapper(new ValueHolder(key));
        // Equality looks through the holder to the Key itself. Separate holders that share one Key
        // instance match, and two holders of null also match each other.
        assertEquals(wrapper, new KeyWrapper(new ValueHolder(key)));
        assertEquals(wrapper.hashCode(), new KeyWrapper(new ValueHolder(key)).hashCode());
        assertNotEquals(wrapper, new KeyWrapper(new ValueHolder(new Key())));
        assertNotEquals(wrapper, new KeyWrapper(new ValueHolder(null)));
        assertNotEquals(wrapper, key);
        assertEquals(new KeyWrapper(new ValueHolder(null)), new KeyWrapper(new ValueHolder(null)));
    }

    @Test(expected = ClassCastException.class)
    public void refusesAHolderWithoutAKey() {
        // The constructor casts the held value to Key, so a String inside the holder fails at
        // once.
        new KeyWrapper(new ValueHolder("key"));
    }

    @Test
    public void onlyGetAndHeadGoWithoutABody() {
        assertFalse(HttpMethodUtils.requiresBody("GET"));
        assertFalse(HttpMethodUtils.requiresBody("HEAD"));
        assertTrue(HttpMethodUtils.requiresBody("POST"));
        // Matching is case-sensitive: only upper-case GET and HEAD skip a body, so lower-case get
        // still requires one.
        assertTrue(HttpMethodUtils.requiresBody("get"));
    }
}
