// Stand-in for ExoPlayer's StreamVolumeManager.VolumeChangeReceiver: re-reads the volume on a change.
package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StreamVolumeManager$VolumeChangeReceiver extends BroadcastReceiver {
    private final StreamVolumeManager manager;

    public StreamVolumeManager$VolumeChangeReceiver(StreamVolumeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Updates the volume at once and notifies no listener; ExoPlayer posts the update to its
        // handler and notifies only on change.
        manager.updateVolume();
    }
}
