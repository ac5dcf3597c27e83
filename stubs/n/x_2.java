// Stand-in for CameraX's Camera2CameraImpl.InternalState: the states a camera passes through.
package n;

public enum x_2 {
    INITIALIZED,
    OPENED,
    CONFIGURED
}
