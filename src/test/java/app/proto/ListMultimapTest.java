/*
 * Exercises ListMultimap, which keeps a list of values per key, through its entry view, its key
 * set and its map of per-key lists. It also covers MapBasedMultimapAsMap over a plain map. Changes
 * made through any view must write through to the backing map and to size.
 */
package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

import com.google.common.collect.MapBasedMultimapAsMap;

public class ListMultimapTest {
    /**
     * Reads the arguments as alternating keys and values; an odd count fails on the missing value.
     */
    private static ListMultimap multimap(Object... keysAndValues) {
        ListMultimap multimap = new ListMultimap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            multimap.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return multimap;
    }

    @Test
    public void keepsListsPerKeyThroughItsViews() {
        ListMultimap multimap = multimap("a", 1, "a", 2, "b", 3);
        assertEquals(3, multimap.size);
        // A duplicate key and value pair is still added, because values are held in lists rather
        // than sets.
        assertTrue(multimap.put("b", 3));
        assertEquals(4, multimap.size);

        // The view built with 0 acts as the entry collection, and an entry matches only when both
        // its key and its value match.
        MapCollectionView entries = new MapCollectionView(0, multimap);
        assertTrue(entries.contains(new SimpleEntry("a", 2)));
        assertFalse(entries.contains(new SimpleEntry("a", 9)));
        assertFalse(entries.contains(new SimpleEntry("c", 1)));
        assertTrue(entries.remove(new SimpleEntry("a", 1)));
        assertEquals(Arrays.asList(2), multimap.getEntryMap().get("a"));
        assertEquals(3, entries.size());
        assertEquals(Arrays.asList(new SimpleEntry("a", 2), new SimpleEntry("b", 3), new SimpleEntry("b", 3)),
                new ArrayList(entries));
        assertEquals(new HashSet(Arrays.asList("a", "b")), multimap.getKeySet());

        ListMultimap other = multimap("b", 3, "a", 2, "b", 3);
        // Equality ignores the order in which keys were inserted but compares each list, and the
        // hashes agree; adding a-9 breaks the match.
        assertEquals(multimap, other);
        assertEquals(multimap.hashCode(), other.hashCode());
        other.put("a", 9);
        assertNotEquals(multimap, other);

        // The list is captured before clear to show that clear empties the held lists themselves,
        // not just the map entries.
        List held = (List) multimap.map.get("a");
        entries.clear();
        assertTrue(held.isEmpty());
        assertEquals(0, multimap.size);
        assertTrue(multimap.getKeySet().isEmpty());
    }

    @Test
    public void mapValuesViewsRemoveValuesWithTheirKeys() {
        ListMultimap multimap = multimap("a", 1, "b", 2, "c", 3, "c", 4, "d", 5);
        Collection values = multimap.getEntryMap().values();
        assertTrue(values.contains(Arrays.asList(3, 4)));
        // Values of the entry map are whole lists, so removing [2] also drops key b; removeAll and
        // retainAll delete keys in the same way.
        assertTrue(values.remove(Arrays.asList(2)));
        assertEquals(new HashSet(Arrays.asList("a", "c", "d")), multimap.getKeySet());
        assertTrue(values.removeAll(Arrays.asList(Arrays.asList(1))));
        assertTrue(values.retainAll(Arrays.asList(Arrays.asList(3, 4))));
        assertEquals(new HashSet(Arrays.asList("c")), multimap.getKeySet());
        assertEquals(2, multimap.size);
        assertEquals(1, values.size());

        Map map = new LinkedHashMap();
        for (int i = 1; i <= 4; i++) {
            map.put("k" + i, i);
        }
        Collection plain = new MapBasedMultimapAsMap(map).values();
        assertTrue(plain.remove(2));
        assertTrue(plain.removeAll(Arrays.asList(1)));
        // The same write-through holds for a plain map: starting from k1 to k4, removing 2, then
        // 1, then keeping only 3 leaves just k3.
        assertTrue(plain.retainAll(Arrays.asList(3)));
        assertEquals(new HashSet(Arrays.asList("k3")), map.keySet());
        assertEquals(1, plain.size());
    }
}
