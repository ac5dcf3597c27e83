// Stand-in for ExoPlayer's Subtitle: cues at event times.
package X2;

import java.util.List;

public interface f_2 {
    /** Index of the first event time after timeUs, or -1. */
    int d(long timeUs);

    /** Cues to show at timeUs. */
    List E(long timeUs);

    /** Event time at an index. */
    long s(int index);

    /** Number of event times. */
    int Q();
}
