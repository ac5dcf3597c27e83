// Stand-in for ExoPlayer's CueGroup: the subtitle cues shown at a time.
package X2;

import java.util.List;

public final class c_2 {
    /** A static the player's release reads. */
    public static int U;

    public final List cues;

    public c_2(List cues) {
        this.cues = cues;
    }
}
