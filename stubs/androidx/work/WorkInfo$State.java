// Stand-in for WorkManager's WorkInfo.State: the states a work spec passes through.
package androidx.work;

public enum WorkInfo$State {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED
}
