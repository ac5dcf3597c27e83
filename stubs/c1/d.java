// Stand-in for ExoPlayer's StreamVolumeManager.VolumeChangeReceiver: re-reads the volume on a change.
package c1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class d extends BroadcastReceiver {
    private final k2.u0 manager;

    public d(k2.u0 manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.updateVolume();
    }
}
