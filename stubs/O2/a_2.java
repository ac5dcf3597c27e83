// Stand-in for ExoPlayer's BaseMediaSource: the media item a source plays.
package O2;

public abstract class a_2 {
    public final k2.T_2 mediaItem;

    protected a_2(k2.T_2 mediaItem) {
        this.mediaItem = mediaItem;
    }
}
