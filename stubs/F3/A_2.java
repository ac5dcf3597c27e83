// Stand-in for the collection library's compact map: entries kept in its own lists, so it has no delegate map (d() is null).
package F3;

import java.util.ArrayList;
import java.util.Map;

public final class A_2 {
    public final ArrayList keys = new ArrayList();
    public final ArrayList values = new ArrayList();

    public Map d() {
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
