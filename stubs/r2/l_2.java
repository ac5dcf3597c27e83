// Stand-in for ExoPlayer's ExtractorOutput: keeps the track outputs it hands out, one per track id.
package r2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class l_2 {
    public final Map<Integer, v_2> tracks = new LinkedHashMap<>();

    /** The output of track id (of a C.TRACK_TYPE), made on first use. */
    public v_2 q(int id, int type) {
        return tracks.computeIfAbsent(id, key -> new v_2(key, type));
    }
}
