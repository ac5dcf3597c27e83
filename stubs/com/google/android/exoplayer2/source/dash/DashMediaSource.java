// Stand-in for ExoPlayer's DashMediaSource: a DASH stream; nothing is loaded.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.DashChunkOrHlsDataSourceFactory;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.upstream.DataSource$Factory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ParsingLoadable$Parser;

public final class DashMediaSource extends BaseMediaSource {
    public final DataSource$Factory manifestDataSourceFactory;

    public DashMediaSource(MediaItem mediaItem, DataSource$Factory manifestDataSourceFactory, ParsingLoadable$Parser manifestParser,
        DashChunkOrHlsDataSourceFactory chunkSourceFactory, DefaultCompositeSequenceableLoaderFactory loaderFactory, DrmSessionManager drmSessionManager,
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, long fallbackTargetLiveOffsetMs) {
        super(mediaItem);
        // Keeps only the manifest factory; parser, chunk factory, DRM manager, error policy and
        // live offset are dropped, so nothing loads.
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }
}
