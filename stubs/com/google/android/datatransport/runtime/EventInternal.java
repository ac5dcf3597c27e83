// Stand-in for Firebase transport's EventInternal: a transport name, times, payload, code, metadata.
package com.google.android.datatransport.runtime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.android.datatransport.Encoding;

/**
 * Concrete here; the library's EventInternal is abstract and built through its builder.
 */
public final class EventInternal {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Encoding encoding;
    public final byte[] payload;
    public final Integer code;
    public final Map<String, String> metadata;

    public EventInternal(EventInternal$Builder builder) {
        this.transportName = builder.transportName;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        this.encoding = builder.encoding;
        this.payload = builder.payload;
        this.code = builder.code;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(builder.metadata));
    }

    /** A builder holding this event's values. */
    public EventInternal$Builder toBuilder() {
        EventInternal$Builder builder = new EventInternal$Builder();
        builder.transportName = transportName;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        builder.encoding = encoding;
        builder.payload = payload;
        builder.code = code;
        builder.metadata.putAll(metadata);
        return builder;
    }
}
