// Stand-in for CameraX's Camera2CameraInfoImpl: keeps the sensor rotation it is given.
package A;

public class k0_2 implements E_2 {
    public final int rotation;

    public k0_2(int rotation) {
        this.rotation = rotation;
    }

    /** The sensor rotation in degrees. */
    public int a() {
        return rotation;
    }
}
