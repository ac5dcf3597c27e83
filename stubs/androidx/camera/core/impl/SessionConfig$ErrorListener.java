// Stand-in for CameraX's SessionConfig.ErrorListener: told when a session config fails.
package androidx.camera.core.impl;

public interface SessionConfig$ErrorListener {
    void onError(SessionConfig sessionConfig);
}
