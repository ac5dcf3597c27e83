// Stand-in for CameraX's UseCaseConfig: the configuration of one use case.
package A;

public class f1_2 {
}
