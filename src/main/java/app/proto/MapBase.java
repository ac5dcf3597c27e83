/*
 * Base for a multimap that lazily builds and caches an entry-map view and a key-set view over the
 * subclass's backing map, and bases equality, hashing and string form on that entry-map view. Each
 * view is created on first request and the same object is returned afterwards, so callers share
 * it.
 */
package app.proto;

import java.util.Map;
import java.util.Set;

import com.google.common.collect.ListMultimapAsMap;
import com.google.common.collect.ListMultimapKeySet;

/**
 * The entry map and key set are built on first use and cached. Both getters cast this to ListMultimap, so
 * any other subclass fails there with ClassCastException.
 */
public abstract class MapBase {
    public transient MapCollectionView values;
    public transient ListMultimapKeySet keySet;
    public transient ListMultimapAsMap entryMap;

    public MapBase() {
    }

    /**
     * The fields are transient, so after deserialization the view is rebuilt on the next call.
     */
    public final Map getEntryMap() {
        ListMultimapAsMap map = this.entryMap;
        if (map != null) {
            return map;
        }
        ListMultimap multimap = (ListMultimap) this;
        ListMultimapAsMap created = new ListMultimapAsMap(multimap, multimap.map);
        this.entryMap = created;
        return created;
    }

    public final Set getKeySet() {
        ListMultimapKeySet keys = this.keySet;
        if (keys != null) {
            return keys;
        }
        ListMultimap multimap = (ListMultimap) this;
        ListMultimapKeySet created = new ListMultimapKeySet(multimap, multimap.map);
        this.keySet = created;
        return created;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MapBase)) {
            return false;
        }
        // Equality compares entry-map views, so two instances of different subclasses are equal
        // when their key-to-values mappings match.
        return getEntryMap().equals(((MapBase) other).getEntryMap());
    }

    @Override
    public final int hashCode() {
        // Both this and toString read the view's backing submap, so they reflect the current
        // contents each time.
        return ((ListMultimapAsMap) getEntryMap()).submap.hashCode();
    }

    @Override
    public final String toString() {
        return ((ListMultimapAsMap) getEntryMap()).submap.toString();
    }

    /**
     * Takes an ignored int and does the same as the no-argument constructor.
     */
    public MapBase(int unused) {
    }
}
