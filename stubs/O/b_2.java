// Stand-in for CameraX's Camera: hands out its camera info.
package O;

public interface b_2 {
    A.E_2 a();
}
