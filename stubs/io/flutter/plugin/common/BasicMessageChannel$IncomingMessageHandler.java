// Stand-in for Flutter's BasicMessageChannel.IncomingMessageHandler: the binary handler a
// BasicMessageChannel sets on its messenger.
package io.flutter.plugin.common;

import android.util.Log;

import app.backup2.WorkStateStore;

import java.nio.ByteBuffer;

/** The incoming handler of message channel {@link #channel}: decodes, hands on, replies through WorkStateStore. */
public final class BasicMessageChannel$IncomingMessageHandler implements BinaryMessenger$BinaryMessageHandler {
    public final BasicMessageChannel channel;
    private final BasicMessageChannel$MessageHandler handler;

    public BasicMessageChannel$IncomingMessageHandler(BasicMessageChannel channel, BasicMessageChannel$MessageHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger$BinaryReply reply) {
        try {
            handler.onMessage(channel.codec.decodeMessage(message), new WorkStateStore(11, this, reply));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + channel.name, "Failed to handle message", e);
            reply.reply(null);
        }
    }
}
