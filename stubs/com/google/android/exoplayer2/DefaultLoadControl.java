// Stand-in for ExoPlayer's DefaultLoadControl: how much to buffer before playing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.AssertionsAndLog;

public final class DefaultLoadControl {
    public final DefaultAllocator allocator;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;

    /**
     * Runs no assertGreaterOrEqual checks on the durations, unlike ExoPlayer's constructor.
     */
    public DefaultLoadControl(DefaultAllocator allocator, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        this.allocator = allocator;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    /** Checks value >= min. */
    public static void assertGreaterOrEqual(int value, int min, String name, String minName) {
        AssertionsAndLog.checkArgument(name + " cannot be less than " + minName, value >= min);
    }
}
