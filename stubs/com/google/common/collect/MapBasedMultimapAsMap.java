// Stand-in for Guava's AbstractMapBasedMultimap.AsMap over a backing map: reads and removals go to that
// map.
// Not under Guava's own name: Guava is on the class path, and a class of the same name would hide it.
package com.google.common.collect;

import app.proto.MapCollectionView;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class MapBasedMultimapAsMap extends AbstractMap {
    public final Map submap;

    public MapBasedMultimapAsMap(Map map) {
        this.submap = map;
    }

    @Override
    public Set entrySet() {
        return submap.entrySet();
    }

    @Override
    public Object remove(Object key) {
        // The key is only unmapped here. Guava also lowers totalSize and returns a copy of the
        // emptied collection.
        return submap.remove(key);
    }

    @Override
    public Collection values() {
        return new MapCollectionView(this, 4);
    }
}
