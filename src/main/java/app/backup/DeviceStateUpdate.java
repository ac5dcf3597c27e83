package app.backup;

import kotlin.jvm.functions.Function1;

/**
 * Maps a plan state to a copy that carries false and the current time. A missing state starts
 * fresh for planId.
 */
public final class DeviceStateUpdate implements Function1 {
    public final String planId;
    public final long lastRunAtMillis;

    public DeviceStateUpdate(String planId, long lastRunAtMillis) {
        this.planId = planId;
        this.lastRunAtMillis = lastRunAtMillis;
    }

    @Override
    public final Object invoke(Object input) {
        BackupWorkerPlanState planState = (BackupWorkerPlanState) input;
        if (planState == null) {
            planState = new BackupWorkerPlanState(planId);
        }
        // the last argument marks which fields keep their current values
        return BackupWorkerPlanState.copy(planState, false, lastRunAtMillis, null, null, null, 59);
    }
}
