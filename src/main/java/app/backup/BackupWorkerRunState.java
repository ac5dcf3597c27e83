/*
 * Immutable snapshot of one backup run: its id, plan, trigger type and status, counts of scanned,
 * queued, skipped and failed items, and optional processed and total progress counts. It also
 * holds start, finish and last-update times, and error and progress messages. The three-argument
 * constructor makes a new scheduled run in the running state with zero counts. copy derives later
 * snapshots, choosing by bit mask which fields keep their current values. RunStateUpdater builds
 * each update from these two, and BackupSortComparator with kind 1 orders runs newest first by
 * startedAtMillis.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

import outline.HashCodes;

public final class BackupWorkerRunState {
    public final String id;
    public final String planId;
    public final String triggerType;
    public final String status;
    public final int scannedCount;
    public final int queuedCount;
    public final int skippedCount;
    public final int failedCount;
    /**
     * Boxed so a run can leave processed and total unset. equals compares null null-safely and
     * hashCode counts it as 0.
     */
    public final Integer processedCount;
    public final Integer totalCount;
    public final long startedAtMillis;
    public final Long finishedAtMillis;
    public final String errorMessage;
    public final String progressMessage;
    public final long updatedAtMillis;

    public BackupWorkerRunState(String id, String planId, String triggerType, String status, int scannedCount, int queuedCount, int skippedCount, int failedCount, Integer processedCount, Integer totalCount, long startedAtMillis, Long finishedAtMillis, String errorMessage, String progressMessage, long updatedAtMillis) {
        // Only id is checked here. triggerType and status are checked in copy, and planId, the
        // boxed counts, finishedAtMillis and both messages may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.planId = planId;
        this.triggerType = triggerType;
        this.status = status;
        this.scannedCount = scannedCount;
        this.queuedCount = queuedCount;
        this.skippedCount = skippedCount;
        this.failedCount = failedCount;
        this.processedCount = processedCount;
        this.totalCount = totalCount;
        this.startedAtMillis = startedAtMillis;
        this.finishedAtMillis = finishedAtMillis;
        this.errorMessage = errorMessage;
        this.progressMessage = progressMessage;
        this.updatedAtMillis = updatedAtMillis;
    }

    // Bit 0x400 of the mask uses the current time as the start time.
    public BackupWorkerRunState(long startedAtMillis, String id, int mask) {
        // The mask affects only the start time. planId, finish time and messages start null,
        // triggerType is "scheduled", status is "running", all four counts are 0, and
        // updatedAtMillis is always the current time. For example, startedAtMillis 0 with mask 0
        // keeps 0 as the start time.
        this(id, null, "scheduled", "running", 0, 0, 0, 0, null, null, (mask & 0x400) != 0 ? System.currentTimeMillis() : startedAtMillis, null, null, null, System.currentTimeMillis());
    }

    // Each set bit of the mask keeps the current value instead of the argument.
    public static BackupWorkerRunState copy(BackupWorkerRunState current, String newPlanId, String newStatus, int newScannedCount, int newQueuedCount, int newSkippedCount, int newFailedCount, Integer newProcessedCount, Integer newTotalCount, long newStartedAtMillis, Long newFinishedAtMillis, String newErrorMessage, String newProgressMessage, long newUpdatedAtMillis, int mask) {
        // id is always carried over. Bits: 2 planId, 4 triggerType, 8 status, 16 scanned, 32
        // queued, 64 skipped, 128 failed, 256 processed, 512 total, 1024 started, 2048 finished,
        // 4096 error; bit 1 is never tested. progressMessage and updatedAtMillis always come from
        // the arguments. For example, mask 4087 (0xFF7) sets every bit from 2 to 2048 except 8, so
        // status and errorMessage are replaced along with that pair and everything else is kept.
        String id = current.id;
        String planId = newPlanId;
        if ((mask & 2) != 0) {
            planId = current.planId;
        }
        // There is no trigger type argument, so with bit 4 clear the trigger type is reset to
        // "scheduled" rather than kept.
        String triggerType = (mask & 4) != 0 ? current.triggerType : "scheduled";
        String status = newStatus;
        if ((mask & 8) != 0) {
            status = current.status;
        }
        int scannedCount = newScannedCount;
        if ((mask & 16) != 0) {
            scannedCount = current.scannedCount;
        }
        int queuedCount = newQueuedCount;
        if ((mask & 32) != 0) {
            queuedCount = current.queuedCount;
        }
        int skippedCount = newSkippedCount;
        if ((mask & 64) != 0) {
            skippedCount = current.skippedCount;
        }
        int failedCount = newFailedCount;
        if ((mask & 128) != 0) {
            failedCount = current.failedCount;
        }
        Integer processedCount = (mask & 256) != 0 ? current.processedCount : newProcessedCount;
        Integer totalCount = (mask & 512) != 0 ? current.totalCount : newTotalCount;
        long startedAtMillis = (mask & 1024) != 0 ? current.startedAtMillis : newStartedAtMillis;
        Long finishedAtMillis = (mask & 2048) != 0 ? current.finishedAtMillis : newFinishedAtMillis;
        String errorMessage = (mask & 4096) != 0 ? current.errorMessage : newErrorMessage;
        String progressMessage = newProgressMessage;
        long updatedAtMillis = newUpdatedAtMillis;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(triggerType, "triggerType");
        // A null status argument with bit 8 clear fails here. triggerType can be null at this
        // point only if the current state already held null.
        Intrinsics.checkNotNullParameter(status, "status");
        return new BackupWorkerRunState(id, planId, triggerType, status, scannedCount, queuedCount, skippedCount, failedCount, processedCount, totalCount, startedAtMillis, finishedAtMillis, errorMessage, progressMessage, updatedAtMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof BackupWorkerRunState) && Intrinsics.areEqual(this.id, ((BackupWorkerRunState) other).id) && Intrinsics.areEqual(this.planId, ((BackupWorkerRunState) other).planId) && Intrinsics.areEqual(this.triggerType, ((BackupWorkerRunState) other).triggerType) && Intrinsics.areEqual(this.status, ((BackupWorkerRunState) other).status) && this.scannedCount == ((BackupWorkerRunState) other).scannedCount && this.queuedCount == ((BackupWorkerRunState) other).queuedCount && this.skippedCount == ((BackupWorkerRunState) other).skippedCount && this.failedCount == ((BackupWorkerRunState) other).failedCount && Intrinsics.areEqual(this.processedCount, ((BackupWorkerRunState) other).processedCount) && Intrinsics.areEqual(this.totalCount, ((BackupWorkerRunState) other).totalCount) && this.startedAtMillis == ((BackupWorkerRunState) other).startedAtMillis && Intrinsics.areEqual(this.finishedAtMillis, ((BackupWorkerRunState) other).finishedAtMillis) && Intrinsics.areEqual(this.errorMessage, ((BackupWorkerRunState) other).errorMessage) && Intrinsics.areEqual(this.progressMessage, ((BackupWorkerRunState) other).progressMessage) && this.updatedAtMillis == ((BackupWorkerRunState) other).updatedAtMillis;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashThroughId = this.id.hashCode() * 31;
        String planId = this.planId;
        // Folds the fields in declaration order with multiplier 31. It adds id, then planId (0
        // when null), then triggerType and status through HashCodes.addStringHash, then the four
        // int counts through HashCodes.addIntHash.
        int hashThroughFailedCount = HashCodes.addIntHash(this.failedCount, HashCodes.addIntHash(this.skippedCount, HashCodes.addIntHash(this.queuedCount, HashCodes.addIntHash(this.scannedCount, HashCodes.addStringHash(HashCodes.addStringHash((hashThroughId + (planId == null ? 0 : planId.hashCode())) * 31, 31, this.triggerType), 31, this.status), 31), 31), 31), 31);
        Integer processedCount = this.processedCount;
        int hashThroughProcessedCount = (hashThroughFailedCount + (processedCount == null ? 0 : processedCount.hashCode())) * 31;
        Integer totalCount = this.totalCount;
        int hashThroughStartedAt = (Long.hashCode(this.startedAtMillis) + ((hashThroughProcessedCount + (totalCount == null ? 0 : totalCount.hashCode())) * 31)) * 31;
        Long finishedAtMillis = this.finishedAtMillis;
        int hashThroughFinishedAt = (hashThroughStartedAt + (finishedAtMillis == null ? 0 : finishedAtMillis.hashCode())) * 31;
        String errorMessage = this.errorMessage;
        int hashThroughErrorMessage = (hashThroughFinishedAt + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        String progressMessage = this.progressMessage;
        // Each nullable field adds 0 when null. The two long times use Long.hashCode, which XORs
        // the upper and lower 32 bits together.
        return Long.hashCode(this.updatedAtMillis) + ((hashThroughErrorMessage + (progressMessage != null ? progressMessage.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "BackupWorkerRunState(id=" + this.id + ", planId=" + this.planId + ", triggerType=" + this.triggerType + ", status=" + this.status + ", scannedCount=" + this.scannedCount + ", queuedCount=" + this.queuedCount + ", skippedCount=" + this.skippedCount + ", failedCount=" + this.failedCount + ", processedCount=" + this.processedCount + ", totalCount=" + this.totalCount + ", startedAtMillis=" + this.startedAtMillis + ", finishedAtMillis=" + this.finishedAtMillis + ", errorMessage=" + this.errorMessage + ", progressMessage=" + this.progressMessage + ", updatedAtMillis=" + this.updatedAtMillis + ")";
    }
}
