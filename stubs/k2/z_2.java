// Stand-in for ExoPlayer's MediaSourceInfoHolder: a playlist entry's uid and timeline.
package k2;

import com.google.android.exoplayer2.source.MaskingMediaSource$MaskingTimeline;

public final class z_2 {
    public final Object a;
    public final MaskingMediaSource$MaskingTimeline b;

    public z_2(Object uid, MaskingMediaSource$MaskingTimeline timeline) {
        this.a = uid;
        this.b = timeline;
    }
}
