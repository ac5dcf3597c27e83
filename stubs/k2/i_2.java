// Stand-in for ExoPlayer's DefaultLoadControl: how much to buffer before playing.
package k2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public final class i_2 {
    public final DefaultAllocator allocator;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;

    public i_2(DefaultAllocator allocator, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        this.allocator = allocator;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    /** Checks value >= min. */
    public static void a(int value, int min, String name, String minName) {
        k3.b_2.e(name + " cannot be less than " + minName, value >= min);
    }
}
