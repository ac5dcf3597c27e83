/*
 * Encodes a Map.Entry as a two-field message, with the key as field 1 and the value as field 2, by
 * calling the context's add.
 */
package app.proto;

import java.io.IOException;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class MapEntryEncoder implements ObjectEncoder {
  public final int kind;

  public MapEntryEncoder(int kind) {
    this.kind = kind;
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    switch (this.kind) {
      case 0:
        Map.Entry entry = (Map.Entry) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Through ProtoWriter.add, a null, zero or empty key or value writes nothing.
        encoderContext.add(ProtoWriter.KEY_FIELD, entry.getKey());
        encoderContext.add(ProtoWriter.VALUE_FIELD, entry.getValue());
        return;
      default:
        // Any kind other than 0 ends here, and a null value fails earlier, on getClass.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
  }
}
