// Stand-in for CameraX's UseCaseAttachInfo: a use case's session config and config, attached (e) and active (f).
package A;

import java.util.List;

public class c1_2 {
    public final P0_2 a;
    public final f1_2 b;
    public final n_2 c;
    public final List d;
    public boolean e;
    public boolean f;

    public c1_2(P0_2 sessionConfig, f1_2 config, n_2 streamSpec, List captureTypes) {
        this.a = sessionConfig;
        this.b = config;
        this.c = streamSpec;
        this.d = captureTypes;
    }
}
