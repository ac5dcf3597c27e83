// Stand-in for ExoPlayer's ExoPlayerLibraryInfo: the library modules in use.
package k2;

import java.util.Collections;
import java.util.HashSet;

public final class H_2 {
    public static final HashSet a = new HashSet(Collections.singleton("goog.exo.core"));
    /** The registered modules, joined by ", ". */
    public static String b = "goog.exo.core";
}
