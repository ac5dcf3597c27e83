// Stand-in for ExoPlayer's CueGroup: the subtitle cues shown at a time.
package com.google.android.exoplayer2.text;

import java.util.List;

public final class CueGroup {
    /** A static the player's release reads. */
    public static int U;

    public final List cues;

    /**
     * Takes no presentation time; ExoPlayer's constructor also takes presentationTimeUs.
     */
    public CueGroup(List cues) {
        this.cues = cues;
    }
}
