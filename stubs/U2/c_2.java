// Stand-in for ExoPlayer's DefaultHlsPlaylistTracker: what it would load playlists with.
package U2;

public final class c_2 {
    public final R2.k_2 dataSourceFactory;
    public final q_2 playlistParserFactory;

    public c_2(R2.k_2 dataSourceFactory, i3.y_2 loadErrorHandlingPolicy, q_2 playlistParserFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.playlistParserFactory = playlistParserFactory;
    }
}
