// Stand-in for ExoPlayer's MediaSourceListUpdateMessage: the new playlist sent to the playback thread.
package k2;

import java.util.List;

import com.google.android.exoplayer2.source.ShuffleOrder$DefaultShuffleOrder;

public final class C_2 {
    public final List a;
    public final ShuffleOrder$DefaultShuffleOrder b;
    public final int c;
    public final long d;

    public C_2(List holders, ShuffleOrder$DefaultShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
        this.a = holders;
        this.b = shuffleOrder;
        this.c = windowIndex;
        this.d = positionUs;
    }
}
