// Stand-in for CameraX's CaptureSession: one capture session a camera opens.
package androidx.camera.camera2.internal;

public class CaptureSession {
}
