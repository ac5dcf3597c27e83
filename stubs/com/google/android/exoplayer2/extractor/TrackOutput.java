// Stand-in for ExoPlayer's TrackOutput: one track of an extractor's output; keeps the format it is given.
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.Format;

public final class TrackOutput {
    public final int id;
    public final int type;
    public Format format;

    public TrackOutput(int id, int type) {
        this.id = id;
        this.type = type;
    }

    /** Sets the track's format. */
    public void format(Format format) {
        // Only stored; ExoPlayer's interface also takes sample data and sample metadata.
        this.format = format;
    }
}
