// Stand-in for ExoPlayer's ExoPlayerImpl.MediaSourceHolderSnapshot (a MediaSourceInfoHolder): a playlist entry's
// uid and timeline.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MaskingMediaSource$MaskingTimeline;

public final class ExoPlayerImpl$MediaSourceHolderSnapshot {
    public final Object uid;
    public final MaskingMediaSource$MaskingTimeline timeline;

    public ExoPlayerImpl$MediaSourceHolderSnapshot(Object uid, MaskingMediaSource$MaskingTimeline timeline) {
        this.uid = uid;
        this.timeline = timeline;
    }
}
