// Stand-in for Guava's AbstractMapBasedMultimap.AsMap of a ListMultimap: each key to a live list of its
// values.
// Not under Guava's own name: Guava is on the class path, and a class of the same name would hide it.
package com.google.common.collect;

import app.proto.ListMultimap;
import app.proto.MapCollectionView;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ListMultimapAsMap extends AbstractMap {
    /** The backing map, key to list of values. */
    public final Map submap;
    public final ListMultimap multimap;

    public ListMultimapAsMap(ListMultimap multimap, Map map) {
        this.multimap = multimap;
        this.submap = map;
    }

    @Override
    public Object get(Object key) {
        List values = (List) submap.get(key);
        return values == null ? null : new ListMultimapWrappedList(multimap, key, values);
    }

    @Override
    public boolean containsKey(Object key) {
        // A key the map cannot compare throws here, as the map does. Guava's asMap answers false
        // instead.
        return submap.containsKey(key);
    }

    @Override
    public int size() {
        return submap.size();
    }

    /** Drops the key with all its values; returns a copy of them. */
    @Override
    public Object remove(Object key) {
        List values = (List) submap.get(key);
        if (values == null) {
            return null;
        }
        ArrayList removed = new ArrayList(values);
        multimap.getKeySet().remove(key);
        return removed;
    }

    @Override
    public void clear() {
        // The whole multimap is cleared even when submap holds only some of its keys. Guava then
        // removes just submap's keys.
        multimap.clear();
    }

    @Override
    public Collection values() {
        return new MapCollectionView(this, 2);
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public int size() {
                return submap.size();
            }

            @Override
            public Iterator iterator() {
                Iterator keys = multimap.getKeySet().iterator();
                return new Iterator() {
                    @Override
                    public boolean hasNext() {
                        return keys.hasNext();
                    }

                    @Override
                    public Object next() {
                        Object key = keys.next();
                        return new SimpleImmutableEntry(key, get(key));
                    }

                    @Override
                    public void remove() {
                        keys.remove();
                    }
                };
            }
        };
    }
}
