// Stand-in for ExoPlayer's MediaSource.MediaPeriodId: names the period of the timeline a playback is in.
package com.google.android.exoplayer2.source;

public final class MediaSource$MediaPeriodId {
    /** The period's uid. */
    public final Object periodUid;

    public MediaSource$MediaPeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
