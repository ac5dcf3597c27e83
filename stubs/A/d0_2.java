// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException: T is the closed surface.
package A;

public class d0_2 extends Exception {
    public final f0_2 T;

    public d0_2(String message, f0_2 surface) {
        super(message);
        this.T = surface;
    }
}
