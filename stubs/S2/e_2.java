// Stand-in for ExoPlayer's DashManifestParser (no manifest is loaded here).
package S2;

public final class e_2 implements i3.P_2 {
}
