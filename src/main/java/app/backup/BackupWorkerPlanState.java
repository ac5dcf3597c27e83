/*
 * Immutable scheduling state of one plan: whether it is enabled, when it last ran, its schedule
 * status, when it is next scheduled and the last scheduling error. The one-argument constructor
 * gives the starting state. copy derives updated states through a bit mask that chooses which
 * fields keep their current values. PlanStateUpdater and ResultTask wrap copy as update functions
 * that fall back to the starting state when no state is stored.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

import outline.HashCodes;

public final class BackupWorkerPlanState {
    public final String planId;
    public final boolean enabled;
    public final Long lastRunAtMillis;
    public final String scheduleStatus;
    public final Long scheduledRunAtMillis;
    public final String scheduleErrorMessage;

    public BackupWorkerPlanState(String planId, boolean enabled, Long lastRunAtMillis, String scheduleStatus, Long scheduledRunAtMillis, String scheduleErrorMessage) {
        // Only planId is checked for null on construction. scheduleStatus is checked in copy, and
        // the three remaining reference fields may be null.
        Intrinsics.checkNotNullParameter(planId, "planId");
        this.planId = planId;
        this.enabled = enabled;
        this.lastRunAtMillis = lastRunAtMillis;
        this.scheduleStatus = scheduleStatus;
        this.scheduledRunAtMillis = scheduledRunAtMillis;
        this.scheduleErrorMessage = scheduleErrorMessage;
    }

    public BackupWorkerPlanState(String planId) {
        // Starting state: enabled, status "unscheduled", and no last run, scheduled run or error.
        this(planId, true, null, "unscheduled", null, null);
    }

    // Each set bit of the mask keeps the current value instead of the argument.
    public static BackupWorkerPlanState copy(BackupWorkerPlanState current, boolean newEnabled, Long newLastRunAtMillis, String newScheduleStatus, Long newScheduledRunAtMillis, String newScheduleErrorMessage, int mask) {
        // planId is always carried over and has no parameter. Bits: 2 enabled, 4 last run, 8
        // status, 16 scheduled run, 32 error; bit 1 is never tested. For example, mask 61
        // (32+16+8+4+1) keeps everything except enabled. Mask 7 (4+2+1) keeps enabled and the last
        // run time, while status, scheduled run time and error come from the arguments.
        String planId = current.planId;
        boolean enabled = newEnabled;
        if ((mask & 2) != 0) {
            enabled = current.enabled;
        }
        Long lastRunAtMillis = newLastRunAtMillis;
        if ((mask & 4) != 0) {
            lastRunAtMillis = current.lastRunAtMillis;
        }
        String scheduleStatus = newScheduleStatus;
        if ((mask & 8) != 0) {
            scheduleStatus = current.scheduleStatus;
        }
        Long scheduledRunAtMillis = (mask & 16) != 0 ? current.scheduledRunAtMillis : newScheduledRunAtMillis;
        String scheduleErrorMessage = (mask & 32) != 0 ? current.scheduleErrorMessage : newScheduleErrorMessage;
        Intrinsics.checkNotNullParameter(planId, "planId");
        // After the mask is applied a null scheduleStatus fails here, so replacing the status (bit
        // 8 clear) requires a non-null argument.
        Intrinsics.checkNotNullParameter(scheduleStatus, "scheduleStatus");
        return new BackupWorkerPlanState(planId, enabled, lastRunAtMillis, scheduleStatus, scheduledRunAtMillis, scheduleErrorMessage);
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
        int hashThroughPlanId = this.planId.hashCode() * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int enabledHash = this.enabled ? 1231 : 1237;
        Long lastRunAtMillis = this.lastRunAtMillis;
        int lastRunHash = lastRunAtMillis == null ? 0 : lastRunAtMillis.hashCode();
        int hashThroughStatus = HashCodes.addStringHash((lastRunHash + ((hashThroughPlanId + enabledHash) * 31)) * 31, 31, this.scheduleStatus);
        Long scheduledRunAtMillis = this.scheduledRunAtMillis;
        int hashThroughScheduledRun = (hashThroughStatus + (scheduledRunAtMillis == null ? 0 : scheduledRunAtMillis.hashCode())) * 31;
        String scheduleErrorMessage = this.scheduleErrorMessage;
        return hashThroughScheduledRun + (scheduleErrorMessage == null ? 0 : scheduleErrorMessage.hashCode());
    }

    @Override
    public final String toString() {
        return "BackupWorkerPlanState(planId=" + this.planId + ", enabled=" + this.enabled + ", lastRunAtMillis=" + this.lastRunAtMillis + ", scheduleStatus=" + this.scheduleStatus + ", scheduledRunAtMillis=" + this.scheduledRunAtMillis + ", scheduleErrorMessage=" + this.scheduleErrorMessage + ")";
    }
}
