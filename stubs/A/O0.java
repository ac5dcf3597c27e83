// Stand-in for CameraX's SessionConfig.ValidatingBuilder: collects the session configs it is given.
package A;

import java.util.ArrayList;
import java.util.List;

public class O0 {
    public final List<P0_2> configs = new ArrayList<>();

    public void a(P0_2 sessionConfig) {
        configs.add(sessionConfig);
    }
}
