// Stand-in for Flutter's FlutterRenderer (as TextureRegistry): hands out texture ids 0, 1, 2...
// and keeps which textures were released.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class FlutterRenderer {
    private final AtomicLong nextId = new AtomicLong();
    /** Ids of released textures. */
    public final Set<Long> released = ConcurrentHashMap.newKeySet();

    /** Creates a surface texture entry. */
    public FlutterRenderer$SurfaceTextureRegistryEntry createSurfaceTexture() {
        long id = nextId.getAndIncrement();
        // Flutter also detaches it from GL and registers it with the engine.
        return new FlutterRenderer$SurfaceTextureRegistryEntry(this, id, new SurfaceTextureWrapper(new SurfaceTexture(0)));
    }
}
