// Stand-in for ExoPlayer's MaskingMediaSource: a source with a placeholder timeline until it is prepared.
package com.google.android.exoplayer2.source;

public final class MaskingMediaSource {
    public final O2.a_2 source;
    public final boolean useLazyPreparation;
    public final O2.l_2 h0;

    public MaskingMediaSource(O2.a_2 source, boolean useLazyPreparation) {
        this.source = source;
        this.useLazyPreparation = useLazyPreparation;
        this.h0 = new O2.l_2(source.mediaItem);
    }
}
