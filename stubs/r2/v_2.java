// Stand-in for ExoPlayer's TrackOutput: one track of an extractor's output; keeps the format it is given.
package r2;

public final class v_2 {
    public final int id;
    public final int type;
    public k2.J_2 format;

    public v_2(int id, int type) {
        this.id = id;
        this.type = type;
    }

    /** Sets the track's format. */
    public void b(k2.J_2 format) {
        this.format = format;
    }
}
