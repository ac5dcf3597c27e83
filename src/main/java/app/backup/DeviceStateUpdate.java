package app.backup;

import kotlin.jvm.functions.Function1;

/**
 * Maps a device state to a copy that carries false and the current time. A missing state starts
 * fresh for deviceId.
 */
public final class DeviceStateUpdate implements Function1 {
    public final String deviceId;
    public final long now;

    public DeviceStateUpdate(String deviceId, long now) {
        this.deviceId = deviceId;
        this.now = now;
    }

    @Override
    public final Object invoke(Object obj) {
        BackupWorkerPlanState deviceState = (BackupWorkerPlanState) obj;
        if (deviceState == null) {
            deviceState = new BackupWorkerPlanState(deviceId);
        }
        // the last argument marks which fields keep their current values
        return BackupWorkerPlanState.copy(deviceState, false, now, null, null, null, 59);
    }
}
