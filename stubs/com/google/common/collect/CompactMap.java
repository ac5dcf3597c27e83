// Stand-in for Guava's CompactHashMap: entries kept in its own lists, so it has no delegate map
// (delegateOrNull() is null).
// Not under Guava's own name: Guava is on the class path, and a class of the same name would hide it.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.Map;

public final class CompactMap {
    public final ArrayList keys = new ArrayList();
    public final ArrayList values = new ArrayList();

    public Map delegateOrNull() {
        return null;
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    public int size() {
        return keys.size();
    }
}
