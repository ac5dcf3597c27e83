// Stand-in for ExoPlayer's FilteringHlsPlaylistParserFactory: a playlist parser factory keeping only some streams.
package com.google.android.exoplayer2.source.hls.playlist;

public final class FilteringHlsPlaylistParserFactory extends DefaultHlsPlaylistParserFactory {
    public final DefaultHlsPlaylistParserFactory base;

    /**
     * Takes no stream keys; ExoPlayer's also takes the StreamKey list it filters by.
     */
    public FilteringHlsPlaylistParserFactory(DefaultHlsPlaylistParserFactory base) {
        this.base = base;
    }
}
