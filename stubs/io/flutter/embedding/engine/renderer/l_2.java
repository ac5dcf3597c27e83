// Stand-in for Flutter's TextureRegistry (FlutterRenderer): hands out texture ids 0, 1, 2...
// and keeps which textures were released.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class l_2 {
    private final AtomicLong nextId = new AtomicLong();
    /** Ids of released textures. */
    public final Set<Long> released = ConcurrentHashMap.newKeySet();

    /** Creates a surface texture entry. */
    public i_2 d() {
        long id = nextId.getAndIncrement();
        return new i_2(this, id, new SurfaceTextureWrapper(new SurfaceTexture(0)));
    }
}
