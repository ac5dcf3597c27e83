// Stand-in for Flutter's BinaryMessenger.BinaryReply: takes the reply bytes (null: no reply).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger$BinaryReply {
    void reply(ByteBuffer reply);
}
