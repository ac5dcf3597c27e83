// Stand-in for CameraX's Camera2CameraImpl: keeps its state, use-case attach state and capture session.
package androidx.camera.camera2.internal;

import android.util.Log;

import androidx.camera.core.CameraState$StateError;

import app.backup2.WorkStateStore;

public class Camera2CameraImpl {
    public final WorkStateStore mUseCaseAttachState;
    public final Coordinator mCameraCoordinator = new Coordinator();
    public Camera2CameraImpl$InternalState mState = Camera2CameraImpl$InternalState.INITIALIZED;
    /** The error the last state change carried, or null. */
    public CameraState$StateError error;
    public CaptureSession mCaptureSession = new CaptureSession();

    public Camera2CameraImpl(String cameraId) {
        this.mUseCaseAttachState = new WorkStateStore(cameraId, 20);
    }

    /** Debug log. */
    public void debugLog(String message, Throwable t) {
        Log.d("Camera2CameraImpl", message, t);
    }

    /**
     * Only stores the fields and ignores notify; CameraX's setState also publishes the new state
     * to observers.
     */
    public void setState(Camera2CameraImpl$InternalState state, CameraState$StateError stateError, boolean notify) {
        this.mState = state;
        this.error = stateError;
    }

    public void setState(Camera2CameraImpl$InternalState state) {
        setState(state, null, true);
    }

    /** Resets the capture session: a new one takes the old one's place. */
    public void resetCaptureSession() {
        // The old session is dropped unclosed, whereas CameraX closes it first.
        this.mCaptureSession = new CaptureSession();
    }

    /** CameraX's CameraCoordinator: getCameraOperatingMode() is the operating mode (2 while cameras run concurrently). */
    public static final class Coordinator {
        public int mode;

        public int getCameraOperatingMode() {
            return mode;
        }
    }
}
