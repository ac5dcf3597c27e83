// Stand-in for Flutter's BasicMessageChannel: a named channel whose messages and replies pass through a codec.
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * A message channel: messages on {@code name} are decoded with codec {@link #codec} and handed to a
 * {@link MessageHandler}; its reply is encoded with the same codec (through WorkStateStore.reply).
 */
public final class BasicMessageChannel {
    public final DartExecutor messenger;
    public final String name;
    public final MessageCodec codec;

    /**
     * Has no send method, unlike Flutter's, so the platform side cannot start a message here.
     */
    public BasicMessageChannel(DartExecutor messenger, String name, MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** The task queue the handler would run on is not used here: handlers run on the caller's thread. */
    public BasicMessageChannel(DartExecutor messenger, String name, MessageCodec codec, Object taskQueue) {
        this(messenger, name, codec);
    }

    /** Sets (null removes) the handler of incoming messages. */
    public void setMessageHandler(BasicMessageChannel$MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BasicMessageChannel$IncomingMessageHandler(this, handler));
    }
}
