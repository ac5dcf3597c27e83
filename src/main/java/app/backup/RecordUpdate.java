package app.backup;

import kotlin.jvm.functions.Function1;

/**
 * Maps the previous run state to one holding the counters, status and errorMessage from the
 * latest record, finished at the record's time (updatedAtMillis).
 */
public final class RecordUpdate implements Function1 {
    public final String runId;
    public final String status;
    public final int processedCount;
    public final int uploadedCount;
    public final int skippedCount;
    public final int failedCount;
    public final long uploadedBytes;
    public final String errorMessage;
    public final long updatedAtMillis;

    public RecordUpdate(String runId, String status, int processedCount, int uploadedCount, int skippedCount, int failedCount, long uploadedBytes, String errorMessage, long updatedAtMillis) {
        this.runId = runId;
        this.status = status;
        this.processedCount = processedCount;
        this.uploadedCount = uploadedCount;
        this.skippedCount = skippedCount;
        this.failedCount = failedCount;
        this.uploadedBytes = uploadedBytes;
        this.errorMessage = errorMessage;
        this.updatedAtMillis = updatedAtMillis;
    }

    @Override
    public final Object invoke(Object input) {
        BackupWorkerRunState stored = (BackupWorkerRunState) input;
        // Only the copy base falls back to a new state. The errorMessage fallback below still reads
        // the original argument, so it yields null when there was no prior state.
        BackupWorkerRunState base = stored == null ? new BackupWorkerRunState(0L, runId, 32766) : stored;
        Long finishedAtMillis = updatedAtMillis;
        String errorMessage = this.errorMessage;
        // without a new value, keep the one from the previous state (if any)
        String progressMessage = errorMessage == null ? stored != null ? stored.progressMessage : null : errorMessage;
        // the last argument marks which fields keep their current values
        return BackupWorkerRunState.copy(base, null, status, processedCount, uploadedCount, skippedCount, failedCount, null, null, 0L, finishedAtMillis, errorMessage, progressMessage, updatedAtMillis, 1799);
    }
}
