// Stand-in for WorkManager's Scheduler, reduced to cancel(workSpecId).
package androidx.work.impl;

public interface Scheduler {
    void cancel(String workSpecId);
}
