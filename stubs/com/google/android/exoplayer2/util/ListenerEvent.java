// Stand-in for ExoPlayer's ListenerSet.Event: one call to make on each listener.
package com.google.android.exoplayer2.util;

public interface ListenerEvent {
    void invoke(Object listener);
}
