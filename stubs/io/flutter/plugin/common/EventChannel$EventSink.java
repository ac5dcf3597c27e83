// Stand-in for Flutter's EventChannel.EventSink: sends an event, an error event, or the end of the stream.
package io.flutter.plugin.common;

public interface EventChannel$EventSink {
    void success(Object event);

    void error(String code, String message, Object details);

    void endOfStream();
}
