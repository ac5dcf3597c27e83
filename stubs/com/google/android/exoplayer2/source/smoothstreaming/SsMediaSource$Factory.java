// Stand-in for ExoPlayer's SsMediaSource.Factory: the parts a SmoothStreaming source is made of.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.upstream.DataSource$Factory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

/**
 * Has no createMediaSource; ExoPlayer's builds an SsMediaSource, using SsManifestParser when no
 * parser is set.
 */
public final class SsMediaSource$Factory {
    public final DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = new DefaultCompositeSequenceableLoaderFactory();
    public final DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
    public final DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
    /** The live presentation delay, in ms. */
    public final long livePresentationDelayMs = 30000;
    public final SsMergedRoles chunkSourceFactory;
    public final DataSource$Factory manifestDataSourceFactory;

    public SsMediaSource$Factory(SsMergedRoles chunkSourceFactory, DataSource$Factory manifestDataSourceFactory) {
        this.chunkSourceFactory = chunkSourceFactory;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }
}
