// Stand-in for ExoPlayer's HlsPlaylistTracker.Factory.
package U2;

public interface r_2 {
    c_2 c(R2.k_2 dataSourceFactory, i3.y_2 loadErrorHandlingPolicy, q_2 playlistParserFactory);
}
