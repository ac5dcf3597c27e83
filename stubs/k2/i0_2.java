// Stand-in for ExoPlayer's PlaybackInfo: a snapshot of the player's timeline, position and state.
package k2;

import com.google.android.exoplayer2.source.MediaPeriodId;

public final class i0_2 {
    public final p0_2 a;
    public final MediaPeriodId b;
    /** The playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    public final int e;
    public MediaPeriodId k;
    public final boolean l;
    /** Why playback is held back: 0 not, 1 waiting for audio focus. */
    public final int m;
    public final j0_2 n;
    /** Buffered position, total buffered duration and position, in microseconds. */
    public long p;
    public long q;
    public final long r;

    public i0_2(p0_2 timeline, MediaPeriodId periodId, int playbackState, boolean playWhenReady,
        int suppressionReason, j0_2 playbackParameters, long positionUs) {
        this.a = timeline;
        this.b = periodId;
        this.e = playbackState;
        this.l = playWhenReady;
        this.m = suppressionReason;
        this.n = playbackParameters;
        this.r = positionUs;
        this.k = periodId;
        this.p = positionUs;
    }

    private i0_2 copy(int playbackState, boolean playWhenReady, int suppressionReason, j0_2 parameters) {
        i0_2 copy = new i0_2(a, b, playbackState, playWhenReady, suppressionReason, parameters, r);
        copy.k = k;
        copy.p = p;
        copy.q = q;
        return copy;
    }

    public i0_2 e(j0_2 playbackParameters) {
        return copy(e, l, m, playbackParameters);
    }

    public i0_2 f(int playbackState) {
        return copy(playbackState, l, m, n);
    }

    public i0_2 a(MediaPeriodId loadingPeriodId) {
        i0_2 copy = copy(e, l, m, n);
        copy.k = loadingPeriodId;
        return copy;
    }

    public i0_2 withPlayWhenReady(boolean playWhenReady, int suppressionReason) {
        return copy(e, playWhenReady, suppressionReason, n);
    }

    /** At a new position (nothing buffered past it) on a new timeline. */
    public i0_2 withPosition(p0_2 timeline, MediaPeriodId periodId, long positionUs) {
        return new i0_2(timeline, periodId, e, l, m, n, positionUs);
    }

    public boolean isPlaying() {
        return e == 3 && l && m == 0;
    }
}
