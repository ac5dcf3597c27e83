package app.backup;

import kotlin.jvm.functions.Function1;

public final class RunStateUpdater implements Function1 {
    public final String planId;
    public final String status;
    public final String errorMessage;
    public final String progressMessage;
    public final long updatedAtMillis;

    public RunStateUpdater(String str, String str2, String str3, String str4, long j) {
        this.planId = str;
        this.status = str2;
        this.errorMessage = str3;
        this.progressMessage = str4;
        this.updatedAtMillis = j;
    }

    @Override
    public final Object invoke(Object state) {
        BackupWorkerRunState backupWorkerRunState = (BackupWorkerRunState) state;
        // With no stored run, starts from a fresh state whose id is planId and whose planId field
        // is null. 32766 is 0x7FFE, which includes 0x400, so the start time is now.
        BackupWorkerRunState state2 = backupWorkerRunState != null ? backupWorkerRunState : new BackupWorkerRunState(0L, planId, 32766);
        // Keeps the previous progress message when no new one is given.
        String message = progressMessage;
        if (message == null) {
            if (backupWorkerRunState != null) {
                message = backupWorkerRunState.progressMessage;
            } else {
                message = null;
            }
        }
        // Mask 4087 (0xFF7) keeps every field except status and errorMessage, which take the new
        // values. A null errorMessage therefore clears the stored one.
        return BackupWorkerRunState.copy(state2, null, status, 0, 0, 0, 0, null, null, 0L, null, errorMessage, message, updatedAtMillis, 4087);
    }
}
