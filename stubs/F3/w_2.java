// Stand-in for the collection library's compact map iterator; kind 2 walks the values.
package F3;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class w_2 implements Iterator {
    private final A_2 map;
    private int next;
    private int last = -1;

    /** kind: 2, values, the only kind called. */
    public w_2(A_2 map, int kind) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return next < map.size();
    }

    @Override
    public Object next() {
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
