// Stand-in for the encoder library's value encoder: writes one value through a value context.
package j4;

import java.io.IOException;

public interface f_2 {
    void a(Object value, Object context) throws IOException;
}
