// Stand-in for ExoPlayer's MediaItem: what to play.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    /** The local configuration: the URI. */
    public final Uri localConfiguration;

    private MediaItem(Uri uri) {
        this.localConfiguration = uri;
    }

    /**
     * Keeps just the URI, where ExoPlayer wraps it in a LocalConfiguration.
     */
    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
