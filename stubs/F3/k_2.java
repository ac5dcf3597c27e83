// Stand-in for the multimap library's iterator over every value of a multimap: entries of a ListMultimap, bare values of an N3.F_2.
package F3;

import app.proto.ListMultimap;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class k_2 implements Iterator {
    private final Object owner;
    private final Iterator keys;
    private Map.Entry current;
    private Iterator values = Collections.emptyIterator();

    public k_2(ListMultimap multimap) {
        this.owner = multimap;
        this.keys = multimap.map.entrySet().iterator();
    }

    public k_2(N3.F_2 multimap) {
        this.owner = multimap;
        this.keys = multimap.V.entrySet().iterator();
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
            ((N3.F_2) owner).X--;
        }
        if (((Collection) current.getValue()).isEmpty()) {
            keys.remove();
        }
    }
}
