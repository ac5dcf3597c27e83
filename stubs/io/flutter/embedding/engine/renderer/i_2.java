// Stand-in for Flutter's SurfaceTextureEntry: a texture id and its SurfaceTexture.
package io.flutter.embedding.engine.renderer;

public final class i_2 {
    public final long a;
    public final SurfaceTextureWrapper b;
    private final l_2 registry;

    i_2(l_2 registry, long id, SurfaceTextureWrapper texture) {
        this.registry = registry;
        this.a = id;
        this.b = texture;
    }

    public void release() {
        if (registry.released.add(a)) {
            b.surfaceTexture().release();
        }
    }
}
