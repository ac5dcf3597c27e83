// Stand-in for ExoPlayer's SsMediaSource: a SmoothStreaming stream; nothing is loaded.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.upstream.DataSource$Factory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ParsingLoadable$Parser;

public final class SsMediaSource extends BaseMediaSource {
    public final DataSource$Factory manifestDataSourceFactory;

    public SsMediaSource(MediaItem mediaItem, DataSource$Factory manifestDataSourceFactory, ParsingLoadable$Parser manifestParser,
        SsMergedRoles chunkSourceFactory, DefaultCompositeSequenceableLoaderFactory loaderFactory, DrmSessionManager drmSessionManager,
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, long livePresentationDelayMs) {
        super(mediaItem);
        // Keeps only the manifest factory; parser, chunk factory, DRM manager, error policy and
        // presentation delay are dropped, so nothing loads.
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }
}
