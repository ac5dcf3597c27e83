// Stand-in for the encoder library's field descriptor: a name and its properties keyed by annotation class.
package j4;

import java.util.Map;

public final class c_2 {
    public final String a;
    public final Map b;

    public c_2(String name, Map properties) {
        this.a = name;
        this.b = properties;
    }
}
