/*
 * A Collection view whose behavior is chosen by a kind code, each bound to one source type: 0
 * walks a ListMultimap's entries, 1 a CompactMap's values, 2 a ListMultimapAsMap's values, 3 a
 * MapBasedMultimap's values and 4 a MapBasedMultimapAsMap's values. Every overridden method
 * switches on kind and casts source to match, so a mismatched kind and source fails with
 * ClassCastException on first use. Kinds without a special case fall back to AbstractCollection's
 * iterator-based defaults. Writes go through to the source.
 */
package app.proto;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.google.common.collect.CompactMap;
import com.google.common.collect.CompactMapIterator;
import com.google.common.collect.ListMultimapAsMap;
import com.google.common.collect.ListMultimapWrappedList;
import com.google.common.collect.MapBasedMultimap;
import com.google.common.collect.MapBasedMultimapAsMap;
import com.google.common.collect.MapValueIterator;
import com.google.common.collect.MultimapIterator;

public class MapCollectionView extends AbstractCollection {
    /**
     * In clear, iterator and size any value other than 0 to 3 is handled like 4; in contains,
     * isEmpty, remove, removeAll and retainAll it takes the AbstractCollection default.
     */
    public final int kind;
    /**
     * Held by reference, not copied, so the view always reflects and changes the current source.
     */
    public final Object source;

    public MapCollectionView(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void clear() {
        // Each kind clears its whole source, so clearing a values view empties the underlying map
        // or multimap.
        switch (this.kind) {
            case 0:
                ((ListMultimap) this.source).clear();
                return;
            case 1:
                ((CompactMap) this.source).clear();
                return;
            case 2:
                ((ListMultimapAsMap) this.source).clear();
                return;
            case 3:
                ((MapBasedMultimap) this.source).clear();
                return;
            default:
                ((MapBasedMultimapAsMap) this.source).clear();
                return;
        }
    }

    @Override
    public boolean contains(Object o) {
        switch (this.kind) {
            case 0:
                // An entry counts as contained when its key's value list in the entry map holds
                // its value; example: entry (k, v) with k mapped to [v, w] gives true, while a
                // non-entry or an unknown key gives false.
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    MapBase multimap = (MapBase) this.source;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    ListMultimapWrappedList values = (ListMultimapWrappedList) ((ListMultimapAsMap) multimap.getEntryMap()).get(key);
                    if (values != null && values.contains(value)) {
                        return true;
                    }
                }
                return false;
            case 2:
                return ((ListMultimapAsMap) this.source).containsValue(o);
            case 3:
                // Scans each per-key collection of the multimap's map view in turn and stops at
                // the first match.
                for (Collection collection : (Iterable<Collection>) (MapCollectionView) ((MapBasedMultimap) this.source).asMap().values()) {
                    if (collection.contains(o)) {
                        return true;
                    }
                }
                return false;
            case 4:
                return ((MapBasedMultimapAsMap) this.source).containsValue(o);
            default:
                // Kind 1 uses AbstractCollection's linear scan over iterator().
                return super.contains(o);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 2:
                return ((ListMultimapAsMap) this.source).isEmpty();
            case 4:
                return ((MapBasedMultimapAsMap) this.source).isEmpty();
            default:
                // Kinds 0, 1 and 3 use AbstractCollection.isEmpty, which is based on size().
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                ListMultimap multimap = (ListMultimap) this.source;
                // getClass() here only forces a NullPointerException for a null source before the
                // iterator is built.
                multimap.getClass();
                return new MultimapIterator(multimap);
            case 1:
                CompactMap compactMap = (CompactMap) this.source;
                Map map = compactMap.delegateOrNull();
                // Uses the values iterator of the map from delegateOrNull() when there is one; when
                // delegateOrNull() returns null, another iterator is built over the source.
                return map != null ? map.values().iterator() : new CompactMapIterator(compactMap, 2);
            case 2:
                // Values are drawn from the source's entry-set iterator; kind 4 below does the
                // same with flag 1 in place of 0.
                return new MapValueIterator(((ListMultimapAsMap) this.source).entrySet().iterator(), 0);
            case 3:
                return new MultimapIterator((MapBasedMultimap) this.source);
            default:
                return new MapValueIterator(((MapBasedMultimapAsMap) this.source).entrySet().iterator(), 1);
        }
    }

    @Override
    public boolean remove(Object o) {
        switch (this.kind) {
            case 0:
                // Removes the entry's value from its key's value list; a non-entry, an unknown key
                // or a value not in the list gives false.
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    MapBase multimap = (MapBase) this.source;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    ListMultimapWrappedList values = (ListMultimapWrappedList) ((ListMultimapAsMap) multimap.getEntryMap()).get(key);
                    if (values != null && values.remove(value)) {
                        return true;
                    }
                }
                return false;
            case 2:
                ListMultimapAsMap map = (ListMultimapAsMap) this.source;
                try {
                    // Kinds 2 and 4 first try AbstractCollection.remove through the iterator; if
                    // that throws UnsupportedOperationException, the first entry whose value
                    // equals o (Objects.equals, so null matches null) loses its whole key from the
                    // map and true is returned.
                    return super.remove(o);
                } catch (UnsupportedOperationException unused) {
                    Iterator it = map.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        if (Objects.equals(o, entry.getValue())) {
                            map.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            case 4:
                MapBasedMultimapAsMap mapView = (MapBasedMultimapAsMap) this.source;
                try {
                    return super.remove(o);
                } catch (UnsupportedOperationException unused) {
                    Iterator it = mapView.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        if (Objects.equals(o, entry.getValue())) {
                            mapView.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(o);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 2:
                ListMultimapAsMap map = (ListMultimapAsMap) this.source;
                try {
                    // getClass() throws NullPointerException for a null argument before anything
                    // is removed; kind 4 does the same with its explicit throw.
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // Fallback collects every key whose value is in the argument and removes those
                    // keys through the key set, taking all their values with them; example: {a→x,
                    // b→y} with argument [x] removes a and returns true.
                    HashSet keys = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            keys.add(entry.getKey());
                        }
                    }
                    return map.multimap.getKeySet().removeAll(keys);
                }
            case 4:
                MapBasedMultimapAsMap mapView = (MapBasedMultimapAsMap) this.source;
                try {
                    if (collection != null) {
                        return super.removeAll(collection);
                    }
                    throw null;
                } catch (UnsupportedOperationException unused) {
                    Set entrySet = mapView.entrySet();
                    HashSet keys = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
                        if (collection.contains(entry.getValue())) {
                            keys.add(entry.getKey());
                        }
                    }
                    // Removal goes through the key set so the source's own key removal keeps its
                    // contents consistent.
                    return mapView.keySet().removeAll(keys);
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 2:
                ListMultimapAsMap map = (ListMultimapAsMap) this.source;
                try {
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // Fallback keeps only keys whose value is in the argument; example: {a→x, b→y}
                    // with argument [x] removes b and returns true.
                    HashSet keys = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            keys.add(entry.getKey());
                        }
                    }
                    return map.multimap.getKeySet().retainAll(keys);
                }
            case 4:
                MapBasedMultimapAsMap mapView = (MapBasedMultimapAsMap) this.source;
                try {
                    if (collection != null) {
                        return super.retainAll(collection);
                    }
                    throw null;
                } catch (UnsupportedOperationException unused) {
                    Set entrySet = mapView.entrySet();
                    HashSet keys = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
                        if (collection.contains(entry.getValue())) {
                            keys.add(entry.getKey());
                        }
                    }
                    // As in removeAll, the filtering is applied by key, so a kept key keeps all
                    // its values.
                    return mapView.keySet().retainAll(keys);
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        // Kinds 0 and 3 read the multimap's stored total count of values, with no iteration; kinds
        // 2 and 4 count keys in the backing submap; kind 1 asks the CompactMap.
        switch (this.kind) {
            case 0:
                return ((ListMultimap) this.source).size;
            case 1:
                return ((CompactMap) this.source).size();
            case 2:
                return ((ListMultimapAsMap) this.source).submap.size();
            case 3:
                return ((MapBasedMultimap) this.source).totalSize;
            default:
                return ((MapBasedMultimapAsMap) this.source).submap.size();
        }
    }

    /**
     * Same as the other constructor with arguments in the other order, restricted to AbstractMap
     * sources.
     */
    public MapCollectionView(AbstractMap map, int kind) {
        this.kind = kind;
        this.source = map;
    }
}
