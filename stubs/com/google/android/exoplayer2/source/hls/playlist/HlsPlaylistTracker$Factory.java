// Stand-in for ExoPlayer's HlsPlaylistTracker.Factory: makes the playlist tracker of an HLS source.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.source.DashChunkOrHlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public interface HlsPlaylistTracker$Factory {
    /**
     * Returns DefaultHlsPlaylistTracker here; ExoPlayer's returns any HlsPlaylistTracker.
     */
    DefaultHlsPlaylistTracker createTracker(DashChunkOrHlsDataSourceFactory dataSourceFactory, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, DefaultHlsPlaylistParserFactory playlistParserFactory);
}
