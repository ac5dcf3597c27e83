// Stand-in for ExoPlayer's BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener: a listener, its
// handler and whether it was released.
package com.google.android.exoplayer2.upstream;

import android.os.Handler;

public final class BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener {
    public final Handler handler;
    public final Object listener;
    /**
     * Set directly here; ExoPlayer's keeps it private behind release().
     */
    public boolean released;

    public BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
