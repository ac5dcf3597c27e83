// Stand-in for ExoPlayer's ExoPlayerLibraryInfo: the library modules in use.
package com.google.android.exoplayer2;

import java.util.Collections;
import java.util.HashSet;

public final class ExoPlayerLibraryInfo {
    public static final HashSet registeredModules = new HashSet(Collections.singleton("goog.exo.core"));
    /** The registered modules, joined by ", ". */
    public static String registeredModulesString = "goog.exo.core";
}
