// Stand-in for ExoPlayerImpl's volume-changed listener event (a lambda).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet$Event;

public final class VolumeChangedListenerEvent implements ListenerSet$Event {
    private final float volume;

    public VolumeChangedListenerEvent(float volume) {
        this.volume = volume;
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onVolumeChanged(volume);
    }
}
