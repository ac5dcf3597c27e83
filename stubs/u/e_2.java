// Stand-in for CameraX's CameraState.StateError: an error code and its cause.
package u;

public class e_2 {
    public final int a;
    public final Throwable b;

    public e_2(int code, Throwable cause) {
        this.a = code;
        this.b = cause;
    }
}
