// Stand-in for the multimap library's map view of a ListMultimap: each key to a live list of its values.
package F3;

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

public final class n_2 extends AbstractMap {
    /** The backing map, key to list of values. */
    public final Map V;
    public final ListMultimap W;

    public n_2(ListMultimap multimap, Map map) {
        this.W = multimap;
        this.V = map;
    }

    @Override
    public Object get(Object key) {
        List values = (List) V.get(key);
        return values == null ? null : new r_2(W, key, values);
    }

    @Override
    public boolean containsKey(Object key) {
        return V.containsKey(key);
    }

    @Override
    public int size() {
        return V.size();
    }

    /** Drops the key with all its values; returns a copy of them. */
    @Override
    public Object remove(Object key) {
        List values = (List) V.get(key);
        if (values == null) {
            return null;
        }
        ArrayList removed = new ArrayList(values);
        W.getKeySet().remove(key);
        return removed;
    }

    @Override
    public void clear() {
        W.clear();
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
                return V.size();
            }

            @Override
            public Iterator iterator() {
                Iterator keys = W.getKeySet().iterator();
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
