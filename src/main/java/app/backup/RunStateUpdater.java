package app.backup;

import kotlin.jvm.functions.Function1;

public final class RunStateUpdater implements Function1 {
    public final String runId;
    public final String status;
    public final String errorMessage;
    public final String progressMessage;
    public final long updatedAtMillis;

    public RunStateUpdater(String runId, String status, String errorMessage, String progressMessage, long updatedAtMillis) {
        this.runId = runId;
        this.status = status;
        this.errorMessage = errorMessage;
        this.progressMessage = progressMessage;
        this.updatedAtMillis = updatedAtMillis;
    }

    @Override
    public final Object invoke(Object state) {
        BackupWorkerRunState stored = (BackupWorkerRunState) state;
        // With no stored run, starts from a fresh state whose id is runId and whose planId field
        // is null. 32766 is 0x7FFE, which includes 0x400, so the start time is now.
        BackupWorkerRunState base = stored != null ? stored : new BackupWorkerRunState(0L, runId, 32766);
        // Keeps the previous progress message when no new one is given.
        String message = progressMessage;
        if (message == null) {
            if (stored != null) {
                message = stored.progressMessage;
            } else {
                message = null;
            }
        }
        // Mask 4087 (0xFF7) keeps every field except status and errorMessage, which take the new
        // values. A null errorMessage therefore clears the stored one.
        return BackupWorkerRunState.copy(base, null, status, 0, 0, 0, 0, null, null, 0L, null, errorMessage, message, updatedAtMillis, 4087);
    }
}
