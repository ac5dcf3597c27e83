// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler: receives a channel's message bytes.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger$BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryMessenger$BinaryReply reply);
}
