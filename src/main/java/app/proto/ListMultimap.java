/*
 * Maps each key to an ArrayList of values that may repeat, and keeps size as the total count of
 * values across all keys.
 */
package app.proto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ListMultimap extends MapBase implements Serializable {
  public transient int size;
  public final transient BackingMap map;

  public ListMultimap() {
    super(0);
    BackingMap backingMap = new BackingMap();
    if (!backingMap.isEmpty()) {
      throw new IllegalArgumentException();
    }
    this.map = backingMap;
  }

  public final void clear() {
    Iterator it = this.map.values().iterator();
    while (it.hasNext()) {
      ((Collection) it.next()).clear();
    }
    this.map.clear();
    this.size = 0;
  }

  /**
   * Example: put(a,1), put(a,1), put(b,2) leaves a→[1,1] and b→[2], with size 3.
   */
  public final boolean put(Object key, Object value) {
    Collection collection = (Collection) this.map.get(key);
    if (collection == null) {
      // The first value goes into a fresh list of capacity 3, and the key is stored only after
      // that add, so no key maps to an empty list.
      ArrayList<Object> newCollection = new ArrayList<>(3);
      if (newCollection.add(value)) {
        this.size++;
        this.map.put(key, newCollection);
        return true;
      }
      throw new AssertionError("New Collection violated the Collection spec");
    } else if (!collection.add(value)) {
      return false;
    } else {
      this.size++;
      return true;
    }
  }
}
