// Stand-in for ExoPlayer's DashMediaSource: a DASH stream; nothing is loaded.
package R2;

public final class i_2 extends O2.a_2 {
    public final i3.l_2 manifestDataSourceFactory;

    public i_2(k2.T_2 mediaItem, i3.l_2 manifestDataSourceFactory, i3.P_2 manifestParser,
        k_2 chunkSourceFactory, q4.a_2 loaderFactory, p2.j_2 drmSessionManager,
        i3.y_2 loadErrorHandlingPolicy, long fallbackTargetLiveOffsetMs) {
        super(mediaItem);
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }
}
