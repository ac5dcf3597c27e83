// Stand-in for ExoPlayer's BandwidthMeter.EventListener.EventDispatcher: its listeners, each a
// HandlerAndListener.
package com.google.android.exoplayer2.upstream;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthMeter$EventListener$EventDispatcher {
    /**
     * No add, remove or dispatch methods here, unlike ExoPlayer's.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
