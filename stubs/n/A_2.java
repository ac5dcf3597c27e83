// Stand-in for CameraX's Camera2CameraImpl: keeps its state, use-case attach state (T) and capture session (f0).
package n;

import android.util.Log;

import app.backup2.WorkStateStore;

public class A_2 {
    public final WorkStateStore T;
    public final Coordinator m0 = new Coordinator();
    public x_2 X = x_2.INITIALIZED;
    /** The error the last state change carried, or null. */
    public u.e_2 error;
    public V_2 f0 = new V_2();

    public A_2(String cameraId) {
        this.T = new WorkStateStore(cameraId, 20);
    }

    /** Debug log. */
    public void u(String message, Throwable t) {
        Log.d("Camera2CameraImpl", message, t);
    }

    public void F(x_2 state, u.e_2 stateError, boolean notify) {
        this.X = state;
        this.error = stateError;
    }

    public void E(x_2 state) {
        F(state, null, true);
    }

    /** Resets the capture session: a new one takes the old one's place. */
    public void D() {
        this.f0 = new V_2();
    }

    /** CameraX's CameraCoordinator: b() is the operating mode (2 while cameras run concurrently). */
    public static final class Coordinator {
        public int mode;

        public int b() {
            return mode;
        }
    }
}
