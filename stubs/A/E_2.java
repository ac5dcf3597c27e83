// Stand-in for CameraX's CameraInfo: what a camera tells of itself.
package A;

public interface E_2 {
}
