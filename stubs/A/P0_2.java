// Stand-in for CameraX's SessionConfig: its surfaces and its error listener.
package A;

import java.util.List;

public class P0_2 {
    public final List<f0_2> surfaces;
    public final L0_2 f;

    public P0_2(List<f0_2> surfaces, L0_2 errorListener) {
        this.surfaces = surfaces;
        this.f = errorListener;
    }

    public List<f0_2> b() {
        return surfaces;
    }
}
