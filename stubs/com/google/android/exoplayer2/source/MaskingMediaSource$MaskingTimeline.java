// Stand-in for ExoPlayer's MaskingMediaSource.MaskingTimeline: one window for a media item whose duration is not known yet.
package com.google.android.exoplayer2.source;

public final class MaskingMediaSource$MaskingTimeline {
    public final k2.T_2 mediaItem;
    public final long durationUs = -9223372036854775807L;

    public MaskingMediaSource$MaskingTimeline(k2.T_2 mediaItem) {
        this.mediaItem = mediaItem;
    }
}
