/*
 * The update function a progress report hands to BackupStateStore.updateRun. Given the stored run,
 * or null, it returns a copy with the new counts, message and time. The copy mask, one bit per
 * kept field, chooses which stored fields survive.
 */
package app.backup;

import kotlin.jvm.functions.Function1;

/**
 * Maps a run state to one carrying the given counts and message. A null count keeps the stored
 * one; the uploaded count goes to queuedCount, as recordRunEnd puts it.
 */
public final class ProgressUpdate implements Function1 {
    public final String runId;
    public final Integer processedCount;
    public final Integer totalCount;
    public final Integer uploadedCount;
    public final Integer skippedCount;
    public final Integer failedCount;
    public final String progressMessage;
    /**
     * Always replaces the stored updatedAtMillis, just as progressMessage always replaces the
     * stored message.
     */
    public final long updatedAtMillis;

    public ProgressUpdate(String runId, Integer processedCount, Integer totalCount, Integer uploadedCount, Integer skippedCount, Integer failedCount, String progressMessage, long updatedAtMillis) {
        this.runId = runId;
        this.processedCount = processedCount;
        this.totalCount = totalCount;
        this.uploadedCount = uploadedCount;
        this.skippedCount = skippedCount;
        this.failedCount = failedCount;
        this.progressMessage = progressMessage;
        this.updatedAtMillis = updatedAtMillis;
    }

    @Override
    public final Object invoke(Object state) {
        BackupWorkerRunState stored = (BackupWorkerRunState) state;
        // With no stored run, starts as RunStateUpdater does: the run id as id, the start time now.
        BackupWorkerRunState base = stored != null ? stored : new BackupWorkerRunState(0L, runId, 32766);
        // 7198 keeps planId, triggerType, status, scannedCount, the start and finish times and the
        // error; each absent count adds its own bit.
        int mask = 7198 | (uploadedCount == null ? 32 : 0) | (skippedCount == null ? 64 : 0) | (failedCount == null ? 128 : 0) | (processedCount == null ? 256 : 0) | (totalCount == null ? 512 : 0);
        // A 0 passed for a null count never lands, because that count's mask bit keeps the stored
        // value. E.g. with skippedCount null and the other counts set, the mask is 7198 | 64 =
        // 7262: queuedCount takes uploadedCount and skippedCount stays as stored.
        return BackupWorkerRunState.copy(base, null, null, 0, uploadedCount == null ? 0 : uploadedCount, skippedCount == null ? 0 : skippedCount, failedCount == null ? 0 : failedCount, processedCount, totalCount, 0L, null, null, progressMessage, updatedAtMillis, mask);
    }
}
