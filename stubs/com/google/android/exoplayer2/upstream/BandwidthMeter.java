// Stand-in for ExoPlayer's BandwidthMeter.
package com.google.android.exoplayer2.upstream;

/**
 * Declares no methods; ExoPlayer's reports bitrate estimates and takes event listeners.
 */
public interface BandwidthMeter {
}
