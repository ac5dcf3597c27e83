// Stand-in for ExoPlayer's DrmSessionManager.DRM_UNSUPPORTED: plays only clear (unencrypted) media.
package p2;

public final class h_2 implements j_2 {
}
