// Stand-in for ExoPlayer's DrmSessionManager; DRM_UNSUPPORTED is the one for media without DRM.
package com.google.android.exoplayer2.drm;

/**
 * Declares no methods here, unlike ExoPlayer's interface.
 */
public interface DrmSessionManager {
    DrmSessionManager$1 DRM_UNSUPPORTED = new DrmSessionManager$1();
}
