// Stand-in for Flutter's MessageCodec: encodes a message into bytes and decodes them back.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
