// Stand-in for Flutter's SurfaceTextureWrapper: the SurfaceTexture a texture entry draws into.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

/**
 * Lacks Flutter's release and frame-update methods.
 */
public final class SurfaceTextureWrapper {
    private final SurfaceTexture surfaceTexture;

    SurfaceTextureWrapper(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public SurfaceTexture surfaceTexture() {
        return surfaceTexture;
    }
}
