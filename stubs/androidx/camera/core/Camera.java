// Stand-in for CameraX's Camera: hands out its camera info.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();
}
