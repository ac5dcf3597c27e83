// Stand-in for Guava's iterator over a map's values (Maps.valueIterator), read through the map's entry
// iterator (R8-merged; every kind gives the values).
// Not under Guava's own name: Guava is on the class path, and a class of the same name would hide it.
package com.google.common.collect;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator implements Iterator {
    private final Iterator entries;

    /** kind: 0 for a multimap's map view, 1 for other maps; both give the values. */
    public MapValueIterator(Iterator entries, int kind) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) entries.next()).getValue();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
