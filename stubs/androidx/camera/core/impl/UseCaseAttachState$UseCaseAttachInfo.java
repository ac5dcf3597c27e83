// Stand-in for CameraX's UseCaseAttachState.UseCaseAttachInfo: a use case's session config and config, and
// whether it is attached and active.
package androidx.camera.core.impl;

import java.util.List;

public class UseCaseAttachState$UseCaseAttachInfo {
    public final SessionConfig mSessionConfig;
    public final UseCaseConfig mUseCaseConfig;
    public final StreamSpec mStreamSpec;
    public final List mCaptureTypes;
    public boolean mAttached;
    public boolean mActive;

    public UseCaseAttachState$UseCaseAttachInfo(SessionConfig sessionConfig, UseCaseConfig config, StreamSpec streamSpec, List captureTypes) {
        this.mSessionConfig = sessionConfig;
        this.mUseCaseConfig = config;
        this.mStreamSpec = streamSpec;
        this.mCaptureTypes = captureTypes;
    }
}
