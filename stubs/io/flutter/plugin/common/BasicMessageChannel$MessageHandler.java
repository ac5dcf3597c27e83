// Stand-in for Flutter's BasicMessageChannel.MessageHandler: receives a decoded message.
package io.flutter.plugin.common;

public interface BasicMessageChannel$MessageHandler {
    void onMessage(Object message, BasicMessageChannel$Reply reply);
}
