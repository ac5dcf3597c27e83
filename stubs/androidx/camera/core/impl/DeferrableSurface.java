// Stand-in for CameraX's DeferrableSurface: a surface a session config holds.
package androidx.camera.core.impl;

public class DeferrableSurface {
}
