/*
 * Function1 that takes a stored plan state, or the starting state for planId when the input is
 * null, and returns a copy whose enabled flag equals the given value.
 */
package app.backup;

import kotlin.jvm.functions.Function1;

public final class PlanStateUpdater implements Function1 {
    public final String planId;
    public final boolean enabled;

    public PlanStateUpdater(String planId, boolean enabled) {
        this.planId = planId;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object input) {
        BackupWorkerPlanState state = (BackupWorkerPlanState) input;
        // Mask 61 replaces only the enabled flag.
        return BackupWorkerPlanState.copy(state == null ? new BackupWorkerPlanState(this.planId) : state, this.enabled, null, null, null, null, 61);
    }
}
