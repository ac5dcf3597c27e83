// Stand-in for CameraX's CaptureSession: one capture session a camera opens.
package n;

public class V_2 {
}
