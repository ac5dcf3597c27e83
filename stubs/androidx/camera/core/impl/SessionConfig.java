// Stand-in for CameraX's SessionConfig: its surfaces and its error listener.
package androidx.camera.core.impl;

import java.util.List;

public class SessionConfig {
    public final List<DeferrableSurface> surfaces;
    public final SessionConfig$ErrorListener mErrorListener;

    public SessionConfig(List<DeferrableSurface> surfaces, SessionConfig$ErrorListener errorListener) {
        this.surfaces = surfaces;
        this.mErrorListener = errorListener;
    }

    public List<DeferrableSurface> getSurfaces() {
        return surfaces;
    }
}
