// Stand-in for ExoPlayer's DefaultBandwidthMeter: the listeners told of bandwidth estimates.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {
    /**
     * Never estimates; ExoPlayer's measures transfers and notifies these listeners.
     */
    public final BandwidthMeter$EventListener$EventDispatcher eventDispatcher = new BandwidthMeter$EventListener$EventDispatcher();
}
