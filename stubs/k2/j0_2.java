// Stand-in for ExoPlayer's PlaybackParameters: the playback speed.
package k2;

public final class j0_2 {
    public final float a;

    public j0_2(float speed) {
        this.a = speed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j0_2 && ((j0_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a);
    }
}
