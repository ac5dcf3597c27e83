// Stand-in for CameraX's SessionConfig.ValidatingBuilder: collects the session configs it is given.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig$ValidatingBuilder {
    public final List<SessionConfig> configs = new ArrayList<>();

    public void add(SessionConfig sessionConfig) {
        // Only stores it; CameraX merges and validates.
        configs.add(sessionConfig);
    }
}
