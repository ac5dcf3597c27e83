// Stand-in for Flutter's BasicMessageChannel.Reply: takes the reply to a message.
package io.flutter.plugin.common;

public interface BasicMessageChannel$Reply {
    void reply(Object reply);
}
