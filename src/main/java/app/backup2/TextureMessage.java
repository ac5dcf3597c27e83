package app.backup2;

import io.flutter.plugin.common.MessageHandler;

/**
 * A message channel: messages on {@code name} are decoded with codec {@link #V} and handed to a
 * {@link MessageHandler}; its reply is encoded with the same codec (through WorkStateStore.c).
 */
public final class TextureMessage {
    public final Z4.f_2 messenger;
    public final String name;
    public final Z4.m_2 V;

    public TextureMessage(Z4.f_2 messenger, String name, Z4.m_2 codec) {
        this.messenger = messenger;
        this.name = name;
        this.V = codec;
    }

    /** Sets (null removes) the handler of incoming messages. */
    public void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new LoopingMessage(this, handler));
    }
}
