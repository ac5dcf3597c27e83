// Stand-in for ExoPlayer's HlsMediaSource.Factory: the parts an HLS source is made of.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;

public final class HlsMediaSource$Factory {
    public final R2.k_2 a;
    public final T2.c_2 b = new T2.c_2();
    public final U2.q_2 c = new U2.q_2();
    /** The playlist tracker factory. */
    public U2.r_2 d;
    public final q4.a_2 e = new q4.a_2();
    public final DefaultDrmSessionManagerProvider f = new DefaultDrmSessionManagerProvider();
    public final i3.y_2 g = new i3.y_2();
    /** Allow chunkless preparation, the metadata type (1 ID3), the elapsed real-time offset (unset). */
    public final boolean h = true;
    public final int i = 1;
    public final long j = -9223372036854775807L;

    public HlsMediaSource$Factory(i3.l_2 dataSourceFactory) {
        this.a = new R2.k_2(dataSourceFactory);
    }
}
