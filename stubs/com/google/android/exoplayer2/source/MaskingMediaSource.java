// Stand-in for ExoPlayer's MaskingMediaSource: a source with a placeholder timeline until it is prepared.
package com.google.android.exoplayer2.source;

public final class MaskingMediaSource {
    public final BaseMediaSource source;
    public final boolean useLazyPreparation;
    public final MaskingMediaSource$MaskingTimeline timeline;

    public MaskingMediaSource(BaseMediaSource source, boolean useLazyPreparation) {
        this.source = source;
        // Stored as given; ExoPlayer also requires a single-window source for lazy preparation.
        this.useLazyPreparation = useLazyPreparation;
        this.timeline = new MaskingMediaSource$MaskingTimeline(source.mediaItem);
    }
}
