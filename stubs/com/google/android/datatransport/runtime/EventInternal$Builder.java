// Stand-in for Firebase transport's EventInternal.Builder: collects an event's values and metadata.
package com.google.android.datatransport.runtime;

import java.util.HashMap;
import java.util.Map;

import com.google.android.datatransport.Encoding;

public final class EventInternal$Builder {
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public Encoding encoding;
    public byte[] payload;
    public Integer code;
    public final Map<String, String> metadata = new HashMap<>();

    /** Adds a metadata entry. */
    public EventInternal$Builder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    /** Builds the event. */
    public EventInternal build() {
        return new EventInternal(this);
    }
}
