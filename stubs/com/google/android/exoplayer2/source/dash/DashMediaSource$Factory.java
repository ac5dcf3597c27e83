// Stand-in for ExoPlayer's DashMediaSource.Factory: the parts a DASH source is made of.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;

public final class DashMediaSource$Factory {
    public final DefaultDrmSessionManagerProvider a = new DefaultDrmSessionManagerProvider();
    public final q4.a_2 b = new q4.a_2();
    public final i3.y_2 c = new i3.y_2();
    /** The fallback target live offset, in ms. */
    public final long d = 30000;
    public final R2.k_2 chunkSourceFactory;
    public final i3.l_2 manifestDataSourceFactory;

    public DashMediaSource$Factory(R2.k_2 chunkSourceFactory, i3.l_2 manifestDataSourceFactory) {
        this.chunkSourceFactory = chunkSourceFactory;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }
}
