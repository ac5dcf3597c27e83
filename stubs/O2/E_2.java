// Stand-in for ExoPlayer's ProgressiveMediaSource: a plain media file; nothing is loaded.
package O2;

public final class E_2 extends a_2 {
    public final i3.l_2 dataSourceFactory;

    public E_2(k2.T_2 mediaItem, i3.l_2 dataSourceFactory, A.O_2 extractorFactory,
        p2.j_2 drmSessionManager, i3.y_2 loadErrorHandlingPolicy) {
        super(mediaItem);
        this.dataSourceFactory = dataSourceFactory;
    }
}
