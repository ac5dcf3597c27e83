// Stand-in for the collection library's multimap: a map of key to value collection (V) and the count of all values (X).
package N3;

import java.util.Collection;
import java.util.Map;

public final class F_2 {
    public final Map V;
    public int X;

    public F_2(Map map) {
        this.V = map;
        for (Object values : map.values()) {
            X += ((Collection) values).size();
        }
    }

    /** Its map view. */
    public Map a() {
        return new e_2(V);
    }

    /** Clears every collection, wherever it is held, and the map. */
    public void b() {
        for (Object values : V.values()) {
            ((Collection) values).clear();
        }
        V.clear();
        X = 0;
    }
}
