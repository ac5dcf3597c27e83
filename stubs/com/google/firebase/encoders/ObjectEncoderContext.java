// Stand-in for the Firebase encoders' ObjectEncoderContext: what an object encoder writes fields to.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    ObjectEncoderContext a(FieldDescriptor field, long value) throws IOException;
}
