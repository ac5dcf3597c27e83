// Stand-in for ExoPlayer's DefaultBandwidthMeter: the listeners told of bandwidth estimates.
package i3;

import com.google.android.exoplayer2.upstream.BandwidthEventDispatcher;

public final class t_2 implements f_2 {
    public final BandwidthEventDispatcher b = new BandwidthEventDispatcher();
}
