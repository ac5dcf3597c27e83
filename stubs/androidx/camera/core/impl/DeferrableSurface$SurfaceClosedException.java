// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException: it carries the closed surface.
package androidx.camera.core.impl;

public class DeferrableSurface$SurfaceClosedException extends Exception {
    public final DeferrableSurface mDeferrableSurface;

    public DeferrableSurface$SurfaceClosedException(String message, DeferrableSurface surface) {
        super(message);
        this.mDeferrableSurface = surface;
    }
}
