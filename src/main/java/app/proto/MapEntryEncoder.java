package app.proto;

import java.io.IOException;
import java.util.Map;

/**
 * Writes a map entry as a nested message, key as field 1 and value as field 2. Any kind other than
 * 0 always throws.
 */
public final class MapEntryEncoder implements j4.d {
  public final int kind;

  public MapEntryEncoder(int kind) {
    this.kind = kind;
  }

  @Override // j4.d
  public final void a(Object value, Object context) throws IOException {
    switch (this.kind) {
      case 0:
        Map.Entry entry = (Map.Entry) value;
        j4.e_2 encoderContext = (j4.e_2) context;
        encoderContext.d(ProtoWriter.KEY_FIELD, entry.getKey());
        encoderContext.d(ProtoWriter.VALUE_FIELD, entry.getValue());
        return;
      default:
        throw new j4.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
  }
}
