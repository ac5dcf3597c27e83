// Stand-in for ExoPlayer's DefaultTrackSelector: keeps the audio attributes; there are no tracks to select.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.audio.AudioAttributes;

public final class DefaultTrackSelector {
    /** The invalidation listener and bandwidth meter, null once released. */
    public Object listener;
    public Object bandwidthMeter;
    public final Object lock = new Object();
    /** The spatializer helper; the stand-in renders no audio and makes none. */
    public DefaultTrackSelector$SpatializerWrapperV32 spatializer;
    public AudioAttributes audioAttributes;

    public void setAudioAttributes(AudioAttributes audioAttributes) {
        // Set without taking lock; ExoPlayer's sets it under lock and invalidates selections on
        // change.
        this.audioAttributes = audioAttributes;
    }
}
