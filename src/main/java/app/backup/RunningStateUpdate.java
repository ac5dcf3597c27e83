package app.backup;

import kotlin.jvm.functions.Function1;

/**
 * Maps the previous run state to a "running" one, stamping plan id, start time and update
 * time. Only this class supplies the start time.
 */
public final class RunningStateUpdate implements Function1 {
    public final String runId;
    public final long startedAtMillis;
    public final String planId;
    public final long updatedAtMillis;

    public RunningStateUpdate(String runId, long startedAtMillis, String planId, long updatedAtMillis) {
        this.runId = runId;
        this.startedAtMillis = startedAtMillis;
        this.planId = planId;
        this.updatedAtMillis = updatedAtMillis;
    }

    @Override
    public final Object invoke(Object input) {
        BackupWorkerRunState state = (BackupWorkerRunState) input;
        long started = startedAtMillis;
        // With no previous state, a new one is built from startedAtMillis and runId before copying.
        if (state == null) {
            state = new BackupWorkerRunState(started, runId, 31742);
        }
        // the last argument marks which fields keep their current values
        return BackupWorkerRunState.copy(state, planId, "running", 0, 0, 0, 0, null, null, started, null, null, null, updatedAtMillis, 1009);
    }
}
