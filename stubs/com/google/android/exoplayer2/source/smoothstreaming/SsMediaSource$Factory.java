// Stand-in for ExoPlayer's SsMediaSource.Factory: the parts a SmoothStreaming source is made of.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;

public final class SsMediaSource$Factory {
    public final q4.a_2 a = new q4.a_2();
    public final DefaultDrmSessionManagerProvider b = new DefaultDrmSessionManagerProvider();
    public final i3.y_2 c = new i3.y_2();
    /** The live presentation delay, in ms. */
    public final long d = 30000;
    public final A.J_2 chunkSourceFactory;
    public final i3.l_2 manifestDataSourceFactory;

    public SsMediaSource$Factory(A.J_2 chunkSourceFactory, i3.l_2 manifestDataSourceFactory) {
        this.chunkSourceFactory = chunkSourceFactory;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }
}
