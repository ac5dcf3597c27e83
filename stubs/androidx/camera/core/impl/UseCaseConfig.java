// Stand-in for CameraX's UseCaseConfig: the configuration of one use case.
package androidx.camera.core.impl;

public class UseCaseConfig {
}
