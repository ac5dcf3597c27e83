// Stand-in for Flutter's BinaryMessenger.BinaryReply: takes the reply bytes (null: no reply).
package R4;

import java.nio.ByteBuffer;

public interface f_2 {
    void a(ByteBuffer reply);
}
