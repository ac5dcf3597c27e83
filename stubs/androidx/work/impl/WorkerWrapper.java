// Stand-in for WorkManager's WorkerWrapper: a running worker that keeps the reason it was stopped.
package androidx.work.impl;

public final class WorkerWrapper {
    /** -256 (WorkInfo.STOP_REASON_NOT_STOPPED) until interrupt is called. */
    public volatile int stopReason = -256;

    public void interrupt(int reason) {
        // Only stores it; WorkManager also stops the worker.
        this.stopReason = reason;
    }
}
