// Stand-in for CameraX's StreamSpec: the stream a use case was given.
package A;

public class n_2 {
}
