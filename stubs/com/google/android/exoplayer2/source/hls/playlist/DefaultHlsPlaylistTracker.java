// Stand-in for ExoPlayer's DefaultHlsPlaylistTracker: what it would load playlists with.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.source.DashChunkOrHlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class DefaultHlsPlaylistTracker {
    public final DashChunkOrHlsDataSourceFactory dataSourceFactory;
    public final DefaultHlsPlaylistParserFactory playlistParserFactory;

    public DefaultHlsPlaylistTracker(DashChunkOrHlsDataSourceFactory dataSourceFactory, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, DefaultHlsPlaylistParserFactory playlistParserFactory) {
        this.dataSourceFactory = dataSourceFactory;
        // The error policy is dropped and no playlist loads; ExoPlayer keeps the policy for
        // retries.
        this.playlistParserFactory = playlistParserFactory;
    }
}
