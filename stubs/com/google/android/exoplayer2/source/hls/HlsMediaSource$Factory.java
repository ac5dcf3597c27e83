// Stand-in for ExoPlayer's HlsMediaSource.Factory: the parts an HLS source is made of.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.source.DashChunkOrHlsDataSourceFactory;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker$Factory;
import com.google.android.exoplayer2.upstream.DataSource$Factory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

/**
 * Has no setters or createMediaSource, so every value below is fixed except the tracker factory.
 */
public final class HlsMediaSource$Factory {
    public final DashChunkOrHlsDataSourceFactory hlsDataSourceFactory;
    public final DefaultHlsExtractorFactory extractorFactory = new DefaultHlsExtractorFactory();
    public final DefaultHlsPlaylistParserFactory playlistParserFactory = new DefaultHlsPlaylistParserFactory();
    /** The playlist tracker factory. */
    public HlsPlaylistTracker$Factory playlistTrackerFactory;
    public final DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = new DefaultCompositeSequenceableLoaderFactory();
    public final DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
    public final DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
    /** Allow chunkless preparation, the metadata type (1 ID3), the elapsed real-time offset (unset). */
    public final boolean allowChunklessPreparation = true;
    public final int metadataType = 1;
    public final long elapsedRealTimeOffsetMs = -9223372036854775807L;

    public HlsMediaSource$Factory(DataSource$Factory dataSourceFactory) {
        this.hlsDataSourceFactory = new DashChunkOrHlsDataSourceFactory(dataSourceFactory);
    }
}
