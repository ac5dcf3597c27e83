// Stand-in for ExoPlayer's HlsMediaSource: an HLS stream; nothing is loaded.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.DashChunkOrHlsDataSourceFactory;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class HlsMediaSource extends BaseMediaSource {
    public final DashChunkOrHlsDataSourceFactory dataSourceFactory;
    public final DefaultHlsPlaylistTracker playlistTracker;

    public HlsMediaSource(MediaItem mediaItem, DashChunkOrHlsDataSourceFactory dataSourceFactory, DefaultHlsExtractorFactory extractorFactory,
        DefaultCompositeSequenceableLoaderFactory loaderFactory, DrmSessionManager drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy,
        DefaultHlsPlaylistTracker playlistTracker, long elapsedRealTimeOffsetMs, boolean allowChunklessPreparation,
        int metadataType) {
        super(mediaItem);
        this.dataSourceFactory = dataSourceFactory;
        // Extractor factory, loader factory, DRM manager, error policy, offset, chunkless flag and
        // metadata type are dropped; nothing loads.
        this.playlistTracker = playlistTracker;
    }
}
