// Stand-in for Guava's CompactHashMap iterators (R8-merged); kind 2 walks the values.
// Not under Guava's own name: Guava is on the class path, and a class of the same name would hide it.
package com.google.common.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CompactMapIterator implements Iterator {
    private final CompactMap map;
    private int next;
    private int last = -1;

    /** kind: 2, values, the only kind called. */
    public CompactMapIterator(CompactMap map, int kind) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return next < map.size();
    }

    @Override
    public Object next() {
        // There is no check for concurrent changes here. Guava's iterator throws
        // ConcurrentModificationException when the map was changed outside it.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = next++;
        return map.values.get(last);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.keys.remove(last);
        map.values.remove(last);
        next = last;
        last = -1;
    }
}
