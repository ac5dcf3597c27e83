// Stand-in for ExoPlayer's ExtractorOutput: keeps the track outputs it hands out, one per track id.
package com.google.android.exoplayer2.extractor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class here; ExoPlayer's is an interface that also takes endTracks and seekMap.
 */
public final class ExtractorOutput {
    public final Map<Integer, TrackOutput> tracks = new LinkedHashMap<>();

    /** The output of track id (of a C.TRACK_TYPE), made on first use. */
    public TrackOutput track(int id, int type) {
        return tracks.computeIfAbsent(id, key -> new TrackOutput(key, type));
    }
}
