// Stand-in for the Firebase encoders' ObjectEncoder: writes one value through the context it is given.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
