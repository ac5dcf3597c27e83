// Stand-in for ExoPlayer's HttpDataSource.RequestProperties: the headers sent with each request.
package e1;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    public final HashMap<String, String> properties = new HashMap<>();

    /** Sets all of these. */
    public synchronized void b(Map properties) {
        this.properties.putAll(properties);
    }
}
