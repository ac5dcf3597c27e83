// Stand-in for ExoPlayer's AudioBecomingNoisyManager: whether it listens for headphones being unplugged.
package com.google.android.exoplayer2;

public final class AudioBecomingNoisyManager {
    public boolean enabled;

    /** Stops listening. */
    public void disable() {
        // Only clears the flag and unregisters no broadcast receiver, unlike ExoPlayer.
        enabled = false;
    }
}
