// Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder: a playlist entry and its uid.
package k2;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MaskingMediaSource;

public final class d0_2 {
    public final MaskingMediaSource a;
    public final Object b = new Object();

    public d0_2(BaseMediaSource source, boolean useLazyPreparation) {
        this.a = new MaskingMediaSource(source, useLazyPreparation);
    }
}
