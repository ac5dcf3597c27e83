// Stand-in for Firebase transport's EventInternal.Builder: collects an event's values and metadata.
package Z3;

import java.util.HashMap;
import java.util.Map;

public final class o_2 {
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public X1.b_2 encoding;
    public byte[] payload;
    public Integer code;
    public final Map<String, String> metadata = new HashMap<>();

    /** Adds a metadata entry. */
    public o_2 a(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    /** Builds the event. */
    public a2.a_2 d() {
        return new a2.a_2(this);
    }
}
