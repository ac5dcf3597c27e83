// Stand-in for ExoPlayer's TrackIdGenerator: hands out track ids and their format ids in steps.
package B2;

public final class F_2 {
    private static final int UNSET = Integer.MIN_VALUE;
    private final String prefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    /** The current track id. */
    public int c = UNSET;
    /** The current format id (String). */
    public Object e;

    public F_2(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber != UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    /** Generates a new track id and format id. */
    public void a() {
        c = c == UNSET ? firstTrackId : c + trackIdIncrement;
        e = prefix + c;
    }

    /** Throws unless a() ran before. */
    public void c() {
        if (c == UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
