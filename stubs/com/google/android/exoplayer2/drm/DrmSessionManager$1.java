// Stand-in for the anonymous class of ExoPlayer's DrmSessionManager.DRM_UNSUPPORTED: plays only clear
// (unencrypted) media.
package com.google.android.exoplayer2.drm;

/**
 * Has no methods; ExoPlayer's version reports a crypto type and answers session requests.
 */
public final class DrmSessionManager$1 implements DrmSessionManager {
}
