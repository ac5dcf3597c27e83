// Stand-in for R8-merged ExoPlayer lambdas: kind 11 extractor factory, 16 load-control supplier,
// 17 audio-attributes listener event, 24 "playback thread released" condition.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet$Event;

public final class MergedLambdas implements ListenerSet$Event {
    private final int kind;
    private final Object value;

    public MergedLambdas(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** Kind 16: the load control; 24: whether the playback thread is released; 11: the extractors factory. */
    public Object get() {
        if (kind == 24) {
            return ((ExoPlayerImplInternal) value).released;
        }
        return value;
    }

    /** Kind 17: tells the listener of the audio attributes. */
    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onAudioAttributesChanged((AudioAttributes) value);
    }
}
