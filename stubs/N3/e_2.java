// Stand-in for the collection library's map view over a backing map V: reads and removals go to V.
package N3;

import app.proto.MapCollectionView;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class e_2 extends AbstractMap {
    public final Map V;

    public e_2(Map map) {
        this.V = map;
    }

    @Override
    public Set entrySet() {
        return V.entrySet();
    }

    @Override
    public Object remove(Object key) {
        return V.remove(key);
    }

    @Override
    public Collection values() {
        return new MapCollectionView(this, 4);
    }
}
