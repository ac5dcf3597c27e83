package app.backup2;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessageHandler;
import io.flutter.plugin.common.MessageHandler;

import java.nio.ByteBuffer;

/** The incoming handler of message channel {@link #U}: decodes, hands on, replies through WorkStateStore. */
public final class LoopingMessage implements BinaryMessageHandler {
    public final TextureMessage U;
    private final MessageHandler handler;

    public LoopingMessage(TextureMessage channel, MessageHandler handler) {
        this.U = channel;
        this.handler = handler;
    }

    @Override
    public void onMessage(ByteBuffer message, R4.f_2 reply) {
        try {
            handler.onMessage(U.V.b(message), new WorkStateStore(11, this, reply));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + U.name, "Failed to handle message", e);
            reply.a(null);
        }
    }
}
