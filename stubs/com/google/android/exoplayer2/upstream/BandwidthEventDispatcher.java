// Stand-in for ExoPlayer's BandwidthMeter.EventListener.EventDispatcher: its listeners (i3.e_2 each).
package com.google.android.exoplayer2.upstream;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthEventDispatcher {
    public final CopyOnWriteArrayList a = new CopyOnWriteArrayList();
}
