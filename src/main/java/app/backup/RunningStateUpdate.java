package app.backup;

import kotlin.jvm.functions.Function1;

/**
 * Maps the previous session state to a "running" one, stamping status text, start time and update
 * time. Only this class supplies the start time.
 */
public final class RunningStateUpdate implements Function1 {
    public final String serverId;
    public final long startedAt;
    public final String statusText;
    public final long updatedAt;

    public RunningStateUpdate(String serverId, long startedAt, String statusText, long updatedAt) {
        this.serverId = serverId;
        this.startedAt = startedAt;
        this.statusText = statusText;
        this.updatedAt = updatedAt;
    }

    @Override
    public final Object invoke(Object obj) {
        BackupWorkerRunState sessionState = (BackupWorkerRunState) obj;
        long started = startedAt;
        // With no previous state, a new one is built from startedAt and serverId before copying.
        if (sessionState == null) {
            sessionState = new BackupWorkerRunState(started, serverId, 31742);
        }
        // the last argument marks which fields keep their current values
        return BackupWorkerRunState.copy(sessionState, statusText, "running", 0, 0, 0, 0, null, null, started, null, null, null, updatedAt, 1009);
    }
}
