// Stand-in for Flutter's KeyEmbedderResponder: keeps the pressed keys (physical to logical).
package P4;

import java.util.HashMap;

public final class B_2 implements D_2 {
    /** Pressed keys: physical key to logical key. */
    public final HashMap U = new HashMap();
}
