// Stand-in for CameraX's DeferrableSurface: a surface a session config holds.
package A;

public class f0_2 {
}
