// Stand-in for ExoPlayer's Subtitle: cues at event times.
package com.google.android.exoplayer2.text;

import java.util.List;

public interface Subtitle {
    /** Index of the first event time after timeUs, or -1. */
    int getNextEventTimeIndex(long timeUs);

    /** Cues to show at timeUs. */
    List getCues(long timeUs);

    /** Event time at an index. */
    long getEventTime(int index);

    /** Number of event times. */
    int getEventTimeCount();
}
