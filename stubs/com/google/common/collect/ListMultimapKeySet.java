// Stand-in for Guava's AbstractMapBasedMultimap.KeySet of a ListMultimap: removing a key drops all its
// values.
// Not under Guava's own name: Guava is on the class path, and a class of the same name would hide it.
package com.google.common.collect;

import app.proto.ListMultimap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ListMultimapKeySet extends AbstractSet {
    private final ListMultimap multimap;
    private final Map map;

    public ListMultimapKeySet(ListMultimap multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        Collection values = (Collection) map.remove(key);
        if (values == null) {
            return false;
        }
        drop(values);
        return true;
    }

    @Override
    public void clear() {
        // The whole multimap is cleared even when map holds only some of its keys. Guava removes
        // just this set's keys.
        multimap.clear();
    }

    @Override
    public Iterator iterator() {
        Iterator entries = map.entrySet().iterator();
        return new Iterator() {
            Map.Entry current;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                current = (Map.Entry) entries.next();
                return current.getKey();
            }

            @Override
            public void remove() {
                entries.remove();
                drop((Collection) current.getValue());
            }
        };
    }

    /** Takes a removed key's values off the multimap's size and empties the list, wherever it is held. */
    private void drop(Collection values) {
        multimap.size -= values.size();
        values.clear();
    }
}
