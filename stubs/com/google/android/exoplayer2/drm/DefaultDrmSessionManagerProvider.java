// Stand-in for ExoPlayer's DefaultDrmSessionManagerProvider: media items made from a URI carry no DRM.
package com.google.android.exoplayer2.drm;

public final class DefaultDrmSessionManagerProvider {
    public DrmSessionManager get(k2.T_2 mediaItem) {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
