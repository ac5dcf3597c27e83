// Stand-in for ExoPlayer's MediaPeriodId: names the period of the timeline a playback is in.
package com.google.android.exoplayer2.source;

public final class MediaPeriodId {
    /** The period's uid. */
    public final Object periodUid;

    public MediaPeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
