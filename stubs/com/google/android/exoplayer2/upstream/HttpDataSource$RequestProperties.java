// Stand-in for ExoPlayer's HttpDataSource.RequestProperties: the headers sent with each request.
package com.google.android.exoplayer2.upstream;

import java.util.HashMap;
import java.util.Map;

public final class HttpDataSource$RequestProperties {
    public final HashMap<String, String> properties = new HashMap<>();

    /** Sets all of these. */
    public synchronized void set(Map properties) {
        // No snapshot is reset here; ExoPlayer's also clears its cached copy.
        this.properties.putAll(properties);
    }
}
