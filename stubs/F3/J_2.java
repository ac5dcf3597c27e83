// Stand-in for the collection library's iterator over a map's values, read through the map's entry iterator.
package F3;

import java.util.Iterator;
import java.util.Map;

public final class J_2 implements Iterator {
    private final Iterator entries;

    /** kind: 0 for a multimap's map view, 1 for other maps; both give the values. */
    public J_2(Iterator entries, int kind) {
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
