// Stand-in for the encoder library's object encoder: writes one value through the context it is given.
package j4;

import java.io.IOException;

public interface d {
    void a(Object value, Object context) throws IOException;
}
