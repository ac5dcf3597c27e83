// Stand-in for the Firebase encoders' ValueEncoder: writes one value through a value context.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
