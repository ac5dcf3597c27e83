// Stand-in for ExoPlayer's DashMediaSource.Factory: the parts a DASH source is made of.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.source.DashChunkOrHlsDataSourceFactory;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.upstream.DataSource$Factory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

/**
 * Has no setters or createMediaSource; ExoPlayer's factory builds a DashMediaSource, adding a
 * DashManifestParser when none is set.
 */
public final class DashMediaSource$Factory {
    public final DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
    public final DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = new DefaultCompositeSequenceableLoaderFactory();
    public final DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
    /** The fallback target live offset, in ms. */
    public final long fallbackTargetLiveOffsetMs = 30000;
    public final DashChunkOrHlsDataSourceFactory chunkSourceFactory;
    public final DataSource$Factory manifestDataSourceFactory;

    public DashMediaSource$Factory(DashChunkOrHlsDataSourceFactory chunkSourceFactory, DataSource$Factory manifestDataSourceFactory) {
        this.chunkSourceFactory = chunkSourceFactory;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }
}
