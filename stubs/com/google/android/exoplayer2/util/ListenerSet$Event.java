// Stand-in for ExoPlayer's ListenerSet.Event: one call to make on each listener.
package com.google.android.exoplayer2.util;

public interface ListenerSet$Event {
    void invoke(Object listener);
}
