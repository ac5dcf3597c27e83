// Stand-in for CameraX's Camera2CameraInfoImpl: keeps the sensor rotation it is given.
package androidx.camera.camera2.internal;

import androidx.camera.core.CameraInfo;

public class Camera2CameraInfoImpl implements CameraInfo {
    public final int rotation;

    /**
     * Rotation is passed in; CameraX reads it from the camera characteristics.
     */
    public Camera2CameraInfoImpl(int rotation) {
        this.rotation = rotation;
    }

    /** The sensor rotation in degrees. */
    public int getSensorRotationDegrees() {
        return rotation;
    }
}
