// Stand-in for Flutter's FlutterRenderer.SurfaceTextureRegistryEntry (a SurfaceTextureEntry):
// a texture id and its SurfaceTexture.
package io.flutter.embedding.engine.renderer;

public final class FlutterRenderer$SurfaceTextureRegistryEntry {
    public final long id;
    public final SurfaceTextureWrapper textureWrapper;
    private final FlutterRenderer registry;

    FlutterRenderer$SurfaceTextureRegistryEntry(FlutterRenderer registry, long id, SurfaceTextureWrapper texture) {
        this.registry = registry;
        this.id = id;
        this.textureWrapper = texture;
    }

    public void release() {
        if (registry.released.add(id)) {
            // Flutter also unregisters the texture from the engine here.
            textureWrapper.surfaceTexture().release();
        }
    }
}
