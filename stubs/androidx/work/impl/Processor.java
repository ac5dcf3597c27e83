// Stand-in for WorkManager's Processor: the running workers by id and the ids cancelled.
package androidx.work.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.work.Logger;

public final class Processor {
    public static final String TAG = "WM-Processor";
    public final Object mLock = new Object();
    public final Set<String> mCancelledIds = new HashSet<>();
    /** Running workers by work spec id; guarded by mLock. */
    public final Map<String, WorkerWrapper> mEnqueuedWorkMap = new HashMap<>();

    /** Removes the id's running worker and returns it, or null if none runs. Call under mLock. */
    public WorkerWrapper cleanUpWorkerUnsafe(String id) {
        // Only this map is searched; WorkManager also checks its foreground workers.
        return this.mEnqueuedWorkMap.remove(id);
    }

    /** Stops the worker with the given reason; false if there is none. */
    public static boolean interrupt(String id, WorkerWrapper wrapper, int reason) {
        if (wrapper == null) {
            Logger.get().debug(TAG, "WorkerWrapper could not be found for " + id);
            return false;
        }
        wrapper.interrupt(reason);
        Logger.get().debug(TAG, "WorkerWrapper interrupted for " + id);
        return true;
    }
}
