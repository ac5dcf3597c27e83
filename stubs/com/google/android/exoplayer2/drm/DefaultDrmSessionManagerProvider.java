// Stand-in for ExoPlayer's DefaultDrmSessionManagerProvider: media items made from a URI carry no DRM.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.MediaItem;

public final class DefaultDrmSessionManagerProvider {
    public DrmSessionManager get(MediaItem mediaItem) {
        // Always returned, even for a media item with a DRM configuration; ExoPlayer builds a real
        // DRM session manager then.
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
