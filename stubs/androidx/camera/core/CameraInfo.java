// Stand-in for CameraX's CameraInfo: what a camera tells of itself.
package androidx.camera.core;

public interface CameraInfo {
}
