// Stand-in for ExoPlayer's HlsMediaSource: an HLS stream; nothing is loaded.
package T2;

public final class m_2 extends O2.a_2 {
    public final R2.k_2 dataSourceFactory;
    public final U2.c_2 playlistTracker;

    public m_2(k2.T_2 mediaItem, R2.k_2 dataSourceFactory, c_2 extractorFactory,
        q4.a_2 loaderFactory, p2.j_2 drmSessionManager, i3.y_2 loadErrorHandlingPolicy,
        U2.c_2 playlistTracker, long elapsedRealTimeOffsetMs, boolean allowChunklessPreparation,
        int metadataType) {
        super(mediaItem);
        this.dataSourceFactory = dataSourceFactory;
        this.playlistTracker = playlistTracker;
    }
}
