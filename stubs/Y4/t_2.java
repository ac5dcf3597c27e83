// Stand-in for an R8-merged Flutter StreamHandler; kind 12 hands a player's event channel sink to its app.video.EventSink.
package Y4;

import app.video.EventSink;

import io.flutter.plugin.common.StreamHandler;

public final class t_2 implements StreamHandler {
    private final int kind;
    private final Object value;

    public t_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onListen(Object arguments, Z4.h_2 events) {
        ((EventSink) value).setDelegate(events);
    }

    @Override
    public void onCancel(Object arguments) {
        ((EventSink) value).setDelegate(null);
    }
}
