// Stand-in for an R8-merged ExoPlayer listener event; kind 2 tells of a new repeat mode.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet$Event;

public final class MergedListenerEvents implements ListenerSet$Event {
    private final int value;
    private final int kind;

    public MergedListenerEvents(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (kind == 2) {
            ((Player.Listener) listener).onRepeatModeChanged(value);
        }
    }
}
