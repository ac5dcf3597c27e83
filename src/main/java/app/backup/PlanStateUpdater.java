package app.backup;

import v5.l_2;

/**
 * Sets one plan's enabled flag, starting from the default state when none is stored yet.
 */
public final class PlanStateUpdater implements l_2 {
    public final String planId;
    public final boolean enabled;

    public PlanStateUpdater(String str, boolean z) {
        this.planId = str;
        this.enabled = z;
    }

    @Override
    public final Object a(Object obj) {
        BackupWorkerPlanState state = (BackupWorkerPlanState) obj;
        // Mask 61 replaces only the enabled flag.
        return BackupWorkerPlanState.copy(state == null ? new BackupWorkerPlanState(this.planId) : state, this.enabled, null, null, null, null, 61);
    }
}
