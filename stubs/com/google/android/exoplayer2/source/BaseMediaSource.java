// Stand-in for ExoPlayer's BaseMediaSource: the media item a source plays.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public abstract class BaseMediaSource {
    /**
     * Kept here; ExoPlayer's BaseMediaSource holds no media item, its subclasses do.
     */
    public final MediaItem mediaItem;

    protected BaseMediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
