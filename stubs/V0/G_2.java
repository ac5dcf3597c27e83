// Stand-in for WorkManager's WorkInfo.State: the states a work spec passes through.
package V0;

public enum G_2 {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED
}
