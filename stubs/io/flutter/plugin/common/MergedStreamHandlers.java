// Stand-in for an R8-merged Flutter StreamHandler; kind 12 hands a player's event channel sink to its app.video.EventSink.
package io.flutter.plugin.common;

import app.video.EventSink;

public final class MergedStreamHandlers implements EventChannel$StreamHandler {
    private final int kind;
    private final Object value;

    public MergedStreamHandlers(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onListen(Object arguments, EventChannel$EventSink events) {
        ((EventSink) value).setDelegate(events);
    }

    @Override
    public void onCancel(Object arguments) {
        ((EventSink) value).setDelegate(null);
    }
}
