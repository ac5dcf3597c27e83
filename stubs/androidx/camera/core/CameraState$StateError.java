// Stand-in for CameraX's CameraState.StateError: an error code and its cause.
package androidx.camera.core;

public class CameraState$StateError {
    public final int code;
    public final Throwable cause;

    public CameraState$StateError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }
}
