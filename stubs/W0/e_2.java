// Stand-in for WorkManager's Processor: the running workers by id and the ids cancelled.
package W0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class e_2 {
    public static final String l = "WM-Processor";
    public final Object k = new Object();
    public final Set<String> i = new HashSet<>();
    /** Running workers by work spec id; guarded by k. */
    public final Map<String, E_2> h = new HashMap<>();

    /** Removes the id's running worker and returns it, or null if none runs. Call under k. */
    public E_2 b(String id) {
        return this.h.remove(id);
    }

    /** Stops the worker with the given reason; false if there is none. */
    public static boolean d(String id, E_2 wrapper, int reason) {
        if (wrapper == null) {
            V0.y_2.e().a(l, "WorkerWrapper could not be found for " + id);
            return false;
        }
        wrapper.interrupt(reason);
        V0.y_2.e().a(l, "WorkerWrapper interrupted for " + id);
        return true;
    }
}
