// Stand-in for ExoPlayer's MediaSourceInfoHolder: a playlist entry's uid and timeline.
package k2;

public final class z_2 {
    public final Object a;
    public final O2.l_2 b;

    public z_2(Object uid, O2.l_2 timeline) {
        this.a = uid;
        this.b = timeline;
    }
}
