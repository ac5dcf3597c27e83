// Stand-in for ExoPlayer's DefaultDrmSessionManagerProvider: media items made from a URI carry no DRM.
package com.google.android.exoplayer2.drm;

public final class DefaultDrmSessionManagerProvider {
    public p2.j_2 b(k2.T_2 mediaItem) {
        return p2.j_2.a;
    }
}
