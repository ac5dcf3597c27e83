// Stand-in for Guava's AbstractMapBasedMultimap: a map of key to value collection and the count of all
// values.
// Not under Guava's own name: Guava is on the class path, and a class of the same name would hide it.
package com.google.common.collect;

import java.util.Collection;
import java.util.Map;

public final class MapBasedMultimap {
    public final Map map;
    public int totalSize;

    public MapBasedMultimap(Map map) {
        this.map = map;
        // A map that already holds values is counted here. Guava throws IllegalArgumentException
        // unless the map is empty.
        for (Object values : map.values()) {
            totalSize += ((Collection) values).size();
        }
    }

    /** Its map view. */
    public Map asMap() {
        return new MapBasedMultimapAsMap(map);
    }

    /** Clears every collection, wherever it is held, and the map. */
    public void clear() {
        for (Object values : map.values()) {
            ((Collection) values).clear();
        }
        map.clear();
        totalSize = 0;
    }
}
