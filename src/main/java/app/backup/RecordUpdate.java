package app.backup;

import kotlin.jvm.functions.Function1;

/**
 * Maps the previous session state to one holding the counters, status and transport from the
 * latest record, finished at the record's time (lastSeenAt).
 */
public final class RecordUpdate implements Function1 {
    public final String deviceId;
    public final String serverId;
    public final int startedAt;
    public final int status;
    public final int uploadedCount;
    public final int uploadedBytes;
    public final long updatedAt;
    public final String transport;
    public final long lastSeenAt;

    public RecordUpdate(String deviceId, String serverId, int startedAt, int status, int uploadedCount, int uploadedBytes, long updatedAt, String transport, long lastSeenAt) {
        this.deviceId = deviceId;
        this.serverId = serverId;
        this.startedAt = startedAt;
        this.status = status;
        this.uploadedCount = uploadedCount;
        this.uploadedBytes = uploadedBytes;
        this.updatedAt = updatedAt;
        this.transport = transport;
        this.lastSeenAt = lastSeenAt;
    }

    @Override
    public final Object invoke(Object obj) {
        BackupWorkerRunState sessionState = (BackupWorkerRunState) obj;
        // Only the copy base falls back to a new state. The transport fallback below still reads
        // the original argument, so it yields null when there was no prior state.
        BackupWorkerRunState base = sessionState == null ? new BackupWorkerRunState(0L, deviceId, 32766) : sessionState;
        Long updated = lastSeenAt;
        String transport = this.transport;
        // without a new value, keep the one from the previous state (if any)
        String lastServerName = transport == null ? sessionState != null ? sessionState.progressMessage : null : transport;
        // the last argument marks which fields keep their current values
        return BackupWorkerRunState.copy(base, null, serverId, startedAt, status, uploadedCount, uploadedBytes, null, null, 0L, updated, transport, lastServerName, lastSeenAt, 1799);
    }
}
