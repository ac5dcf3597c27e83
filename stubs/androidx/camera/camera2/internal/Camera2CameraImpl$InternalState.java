// Stand-in for CameraX's Camera2CameraImpl.InternalState: the states a camera passes through.
package androidx.camera.camera2.internal;

/**
 * Three states only; CameraX's enum also has OPENING, CLOSING and RELEASED.
 */
public enum Camera2CameraImpl$InternalState {
    INITIALIZED,
    OPENED,
    CONFIGURED
}
