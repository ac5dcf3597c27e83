package app.backup;

import kotlin.jvm.internal.Intrinsics;

import outline.HashCodes;

/**
 * Schedule state for one plan. planId must be non-null; lastRunAtMillis, scheduledRunAtMillis and
 * scheduleErrorMessage may be null.
 */
public final class BackupWorkerPlanState {
    public final String planId;
    public final boolean enabled;
    public final Long lastRunAtMillis;
    public final String scheduleStatus;
    public final Long scheduledRunAtMillis;
    public final String scheduleErrorMessage;

    public BackupWorkerPlanState(String planId, boolean enabled, Long l, String scheduleStatus, Long l2, String str) {
        Intrinsics.checkNotNullParameter(planId, "planId");
        this.planId = planId;
        this.enabled = enabled;
        this.lastRunAtMillis = l;
        this.scheduleStatus = scheduleStatus;
        this.scheduledRunAtMillis = l2;
        this.scheduleErrorMessage = str;
    }

    /**
     * Starting state for a plan that has none stored: enabled, never run, "unscheduled", and no
     * scheduled time or error.
     */
    public BackupWorkerPlanState(String str) {
        this(str, true, (Long) null, "unscheduled", (Long) null, (String) null);
    }

    // Each set bit of the mask keeps the current value instead of the argument.
    public static BackupWorkerPlanState copy(BackupWorkerPlanState backupWorkerPlanState, boolean z, Long l, String str, Long l2, String str2, int i) {
        // planId is always carried over, so no argument can change it. Bit 1 has no effect.
        String planId = backupWorkerPlanState.planId;
        boolean z2 = z;
        // Bits are 2 for enabled, 4 for lastRunAtMillis, 8 for scheduleStatus, 16 for
        // scheduledRunAtMillis and 32 for scheduleErrorMessage. Mask 61 (32+16+8+4+1) takes only
        // enabled from the arguments.
        if ((i & 2) != 0) {
            z2 = backupWorkerPlanState.enabled;
        }
        Long lastRunAtMillis = l;
        if ((i & 4) != 0) {
            lastRunAtMillis = backupWorkerPlanState.lastRunAtMillis;
        }
        String str3 = str;
        if ((i & 8) != 0) {
            str3 = backupWorkerPlanState.scheduleStatus;
        }
        Long scheduledRunAtMillis = (i & 16) != 0 ? backupWorkerPlanState.scheduledRunAtMillis : l2;
        String scheduleErrorMessage = (i & 32) != 0 ? backupWorkerPlanState.scheduleErrorMessage : str2;
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(str3, "scheduleStatus");
        return new BackupWorkerPlanState(planId, z2, lastRunAtMillis, str3, scheduledRunAtMillis, scheduleErrorMessage);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof BackupWorkerPlanState) && Intrinsics.areEqual(this.planId, ((BackupWorkerPlanState) other).planId) && this.enabled == ((BackupWorkerPlanState) other).enabled && Intrinsics.areEqual(this.lastRunAtMillis, ((BackupWorkerPlanState) other).lastRunAtMillis) && Intrinsics.areEqual(this.scheduleStatus, ((BackupWorkerPlanState) other).scheduleStatus) && Intrinsics.areEqual(this.scheduledRunAtMillis, ((BackupWorkerPlanState) other).scheduledRunAtMillis) && Intrinsics.areEqual(this.scheduleErrorMessage, ((BackupWorkerPlanState) other).scheduleErrorMessage);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.planId.hashCode() * 31;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this equals
        // Boolean.hashCode(enabled).
        int i = this.enabled ? 1231 : 1237;
        Long l = this.lastRunAtMillis;
        int hashCode2 = l == null ? 0 : l.hashCode();
        int c = HashCodes.addStringHash((hashCode2 + ((hashCode + i) * 31)) * 31, 31, this.scheduleStatus);
        Long l2 = this.scheduledRunAtMillis;
        int hashCode3 = (c + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str = this.scheduleErrorMessage;
        return hashCode3 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "BackupWorkerPlanState(planId=" + this.planId + ", enabled=" + this.enabled + ", lastRunAtMillis=" + this.lastRunAtMillis + ", scheduleStatus=" + this.scheduleStatus + ", scheduledRunAtMillis=" + this.scheduledRunAtMillis + ", scheduleErrorMessage=" + this.scheduleErrorMessage + ")";
    }
}
