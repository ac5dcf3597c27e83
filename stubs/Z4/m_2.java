// Stand-in for Flutter's MessageCodec: a encodes a message into bytes, b decodes them.
package Z4;

import java.nio.ByteBuffer;

public interface m_2 {
    ByteBuffer a(Object message);

    Object b(ByteBuffer message);
}
