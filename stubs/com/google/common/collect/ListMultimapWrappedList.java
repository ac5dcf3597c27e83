// Stand-in for Guava's AbstractMapBasedMultimap.WrappedList of a ListMultimap: the live list of one key's
// values; changes write through and keep the multimap's size.
// Not under Guava's own name: Guava is on the class path, and a class of the same name would hide it.
package com.google.common.collect;

import app.proto.ListMultimap;
import java.util.AbstractList;
import java.util.List;

public final class ListMultimapWrappedList extends AbstractList {
    private final ListMultimap multimap;
    private final Object key;
    private final List values;

    public ListMultimapWrappedList(ListMultimap multimap, Object key, List values) {
        this.multimap = multimap;
        this.key = key;
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public Object set(int index, Object value) {
        return values.set(index, value);
    }

    /** A list emptied earlier goes back into the map with its first new value. */
    @Override
    public void add(int index, Object value) {
        // An emptied list does not look up a newer list for its key here. Guava's switches to that
        // newer list, whereas this put replaces it.
        if (values.isEmpty()) {
            multimap.map.put(key, values);
        }
        values.add(index, value);
        multimap.size++;
    }

    /** The key leaves the map with its last value, so no key maps to an empty list. */
    @Override
    public Object remove(int index) {
        Object removed = values.remove(index);
        multimap.size--;
        if (values.isEmpty()) {
            multimap.map.remove(key);
        }
        return removed;
    }
}
