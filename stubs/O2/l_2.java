// Stand-in for ExoPlayer's MaskingTimeline: one window for a media item whose duration is not known yet.
package O2;

public final class l_2 {
    public final k2.T_2 mediaItem;
    public final long durationUs = -9223372036854775807L;

    public l_2(k2.T_2 mediaItem) {
        this.mediaItem = mediaItem;
    }
}
