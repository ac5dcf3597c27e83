// Stand-in for Firebase transport's EventInternal: a transport name, times, payload, code, metadata.
package a2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final X1.b_2 encoding;
    public final byte[] payload;
    public final Integer code;
    public final Map<String, String> metadata;

    public a_2(Z3.o_2 builder) {
        this.transportName = builder.transportName;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        this.encoding = builder.encoding;
        this.payload = builder.payload;
        this.code = builder.code;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(builder.metadata));
    }

    /** A builder holding this event's values. */
    public Z3.o_2 c() {
        Z3.o_2 builder = new Z3.o_2();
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
