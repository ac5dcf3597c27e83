// Stand-in for ExoPlayer's SsMediaSource: a SmoothStreaming stream; nothing is loaded.
package V2;

public final class c_2 extends O2.a_2 {
    public final i3.l_2 manifestDataSourceFactory;

    public c_2(k2.T_2 mediaItem, i3.l_2 manifestDataSourceFactory, i3.P_2 manifestParser,
        A.J_2 chunkSourceFactory, q4.a_2 loaderFactory, p2.j_2 drmSessionManager,
        i3.y_2 loadErrorHandlingPolicy, long livePresentationDelayMs) {
        super(mediaItem);
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }
}
