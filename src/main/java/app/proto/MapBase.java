package app.proto;

import F3.n_2;
import F3.o_2;

import java.util.Map;
import java.util.Set;

/**
 * The entry map and key set are built on first use and cached. Both getters cast this to ListMultimap, so
 * any other subclass fails there with ClassCastException.
 */
public abstract class MapBase {
    public transient MapCollectionView values;
    public transient o_2 keySet;
    public transient n_2 entryMap;

    public MapBase() {
    }

    public final Map getEntryMap() {
        n_2 map = this.entryMap;
        if (map != null) {
            return map;
        }
        ListMultimap multimap = (ListMultimap) this;
        n_2 created = new n_2(multimap, multimap.map);
        this.entryMap = created;
        return created;
    }

    public final Set getKeySet() {
        o_2 keys = this.keySet;
        if (keys != null) {
            return keys;
        }
        ListMultimap multimap = (ListMultimap) this;
        o_2 created = new o_2(multimap, multimap.map);
        this.keySet = created;
        return created;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any two MapBase instances with equal entry maps are equal, whatever their concrete
        // class. hashCode must stay consistent with this.
        if (!(obj instanceof MapBase)) {
            return false;
        }
        return getEntryMap().equals(((MapBase) obj).getEntryMap());
    }

    @Override
    public final int hashCode() {
        return ((n_2) getEntryMap()).V.hashCode();
    }

    @Override
    public final String toString() {
        return ((n_2) getEntryMap()).V.toString();
    }

    public MapBase(int i) {
    }
}
