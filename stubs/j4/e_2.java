// Stand-in for the encoder library's object-encoder context: what an object encoder writes fields to.
package j4;

import java.io.IOException;

public interface e_2 {
    e_2 d(c_2 field, Object value) throws IOException;

    e_2 a(c_2 field, long value) throws IOException;
}
