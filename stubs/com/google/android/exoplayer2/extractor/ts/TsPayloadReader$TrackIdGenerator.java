// Stand-in for ExoPlayer's TsPayloadReader.TrackIdGenerator: hands out track ids and their format ids in steps.
package com.google.android.exoplayer2.extractor.ts;

public final class TsPayloadReader$TrackIdGenerator {
    private static final int UNSET = Integer.MIN_VALUE;
    private final String prefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    /** The current track id. */
    public int trackId = UNSET;
    /** The current format id (String). */
    public Object formatId;

    public TsPayloadReader$TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        // Only Integer.MIN_VALUE drops the prefix here; ExoPlayer drops it for C.INDEX_UNSET (-1),
        // so program -1 with first id 1 gives "-1/1" here but "1" there.
        this.prefix = programNumber != UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    /** Generates a new track id and format id. */
    public void generateNewId() {
        trackId = trackId == UNSET ? firstTrackId : trackId + trackIdIncrement;
        formatId = prefix + trackId;
    }

    /** Throws unless generateNewId() ran before. */
    public void maybeThrowUninitializedError() {
        if (trackId == UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
