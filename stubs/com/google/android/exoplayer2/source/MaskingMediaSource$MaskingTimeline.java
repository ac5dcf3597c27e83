// Stand-in for ExoPlayer's MaskingMediaSource.MaskingTimeline: one window for a media item whose duration is not known yet.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public final class MaskingMediaSource$MaskingTimeline {
    public final MediaItem mediaItem;
    /**
     * C.TIME_UNSET; this is not a Timeline, while ExoPlayer's extends ForwardingTimeline over a
     * placeholder.
     */
    public final long durationUs = -9223372036854775807L;

    public MaskingMediaSource$MaskingTimeline(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
