// Stand-in for ExoPlayer's DrmSessionManager; a is the one for media without DRM.
package p2;

public interface j_2 {
    h_2 a = new h_2();
}
