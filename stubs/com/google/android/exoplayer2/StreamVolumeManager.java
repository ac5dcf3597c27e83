// Stand-in for ExoPlayer's StreamVolumeManager: follows the device volume of the player's stream.
package com.google.android.exoplayer2;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class StreamVolumeManager {
    public final Context applicationContext;
    private final AudioManager audioManager;
    /** The stream type and its volume. */
    public int streamType = 3;
    public int volume;
    public StreamVolumeManager$VolumeChangeReceiver receiver;

    public StreamVolumeManager(Context context) {
        this.applicationContext = context.getApplicationContext();
        this.audioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
        volume = audioManager.getStreamVolume(streamType);
        receiver = new StreamVolumeManager$VolumeChangeReceiver(this);
        // A failed registration throws here; ExoPlayer catches and logs it.
        applicationContext.registerReceiver(receiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    public void setStreamType(int streamType) {
        // No listener is told, and an unchanged type still re-reads; ExoPlayer returns early on an
        // unchanged type.
        this.streamType = streamType;
        updateVolume();
    }

    public void updateVolume() {
        volume = audioManager.getStreamVolume(streamType);
    }
}
