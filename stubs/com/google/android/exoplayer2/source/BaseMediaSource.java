// Stand-in for ExoPlayer's BaseMediaSource: the media item a source plays.
package com.google.android.exoplayer2.source;

public abstract class BaseMediaSource {
    public final k2.T_2 mediaItem;

    protected BaseMediaSource(k2.T_2 mediaItem) {
        this.mediaItem = mediaItem;
    }
}
