// Stand-in for ExoPlayer's TrackOutput: one track of an extractor's output; keeps the format it is given.
package com.google.android.exoplayer2.extractor;

public final class TrackOutput {
    public final int id;
    public final int type;
    public k2.J_2 format;

    public TrackOutput(int id, int type) {
        this.id = id;
        this.type = type;
    }

    /** Sets the track's format. */
    public void format(k2.J_2 format) {
        this.format = format;
    }
}
