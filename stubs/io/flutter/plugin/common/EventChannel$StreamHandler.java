// Stand-in for Flutter's EventChannel.StreamHandler: the Dart side starts and stops listening.
package io.flutter.plugin.common;

public interface EventChannel$StreamHandler {
    void onListen(Object arguments, EventChannel$EventSink events);

    void onCancel(Object arguments);
}
