// Stand-in for Guava's AbstractMapBasedMultimap.Itr (R8-merged): iterates every value of a multimap, as
// entries of a ListMultimap and as bare values of a MapBasedMultimap.
// Not under Guava's own name: Guava is on the class path, and a class of the same name would hide it.
package com.google.common.collect;

import app.proto.ListMultimap;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MultimapIterator implements Iterator {
    private final Object owner;
    private final Iterator keys;
    private Map.Entry current;
    private Iterator values = Collections.emptyIterator();

    public MultimapIterator(ListMultimap multimap) {
        this.owner = multimap;
        this.keys = multimap.map.entrySet().iterator();
    }

    public MultimapIterator(MapBasedMultimap multimap) {
        this.owner = multimap;
        this.keys = multimap.map.entrySet().iterator();
    }

    /** No key holds an empty collection, so a key left means a value left. */
    @Override
    public boolean hasNext() {
        return keys.hasNext() || values.hasNext();
    }

    @Override
    public Object next() {
        if (!values.hasNext()) {
            current = (Map.Entry) keys.next();
            values = ((Collection) current.getValue()).iterator();
        }
        Object value = values.next();
        return owner instanceof ListMultimap ? new AbstractMap.SimpleImmutableEntry(current.getKey(), value) : value;
    }

    /** Removes the last value, and its key with it when it was the key's last. */
    @Override
    public void remove() {
        values.remove();
        if (owner instanceof ListMultimap) {
            ((ListMultimap) owner).size--;
        } else {
            ((MapBasedMultimap) owner).totalSize--;
        }
        if (((Collection) current.getValue()).isEmpty()) {
            keys.remove();
        }
    }
}
