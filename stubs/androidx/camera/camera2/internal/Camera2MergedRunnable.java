// Stand-in for an R8-merged CameraX Runnable: kind 10 tells an error listener of its session config.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionConfig$ErrorListener;

public final class Camera2MergedRunnable implements Runnable {
    public final int kind;
    public final Object errorListener;
    public final Object sessionConfig;

    public Camera2MergedRunnable(int kind, Object errorListener, Object sessionConfig) {
        this.kind = kind;
        this.errorListener = errorListener;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((SessionConfig$ErrorListener) errorListener).onError((SessionConfig) sessionConfig);
        }
    }
}
