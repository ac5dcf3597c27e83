/*
 * Buffers a player's events until a sink is attached. success and error both append to one queue
 * and then call flush. flush forwards the whole queue only while a delegate is set, so successes
 * and errors keep their relative order.
 */
package app.video;

import java.util.ArrayList;

import io.flutter.plugin.common.EventChannel$EventSink;

/**
 * A player's event sink: keeps the events until the Dart side listens on the player's event
 * channel, then forwards them in order, and later ones as they come.
 */
public final class EventSink {

    /**
     * Holds plain events and ErrorEvent wrappers in arrival order; only flush empties it.
     */
    private final ArrayList<Object> queue = new ArrayList<>();
    private EventChannel$EventSink delegate;

    /** The event channel's sink once the Dart side listens, null once it cancels. */
    public void setDelegate(EventChannel$EventSink delegate) {
        this.delegate = delegate;
        // Flushing here delivers everything queued before the Dart side listened; after a null
        // delegate nothing is sent and events pile up again.
        flush();
    }

    public void success(Object event) {
        queue.add(event);
        flush();
    }

    public void error(String code, String message, Object details) {
        // Errors are queued like successes rather than sent at once, so they stay behind events
        // that came earlier.
        queue.add(new ErrorEvent(code, message, details));
        flush();
    }

    private void flush() {
        if (delegate == null) {
            return;
        }
        for (Object event : queue) {
            if (event instanceof ErrorEvent) {
                ErrorEvent error = (ErrorEvent) event;
                delegate.error(error.code, error.message, error.details);
            } else {
                delegate.success(event);
            }
        }
        // Cleared after the loop, so each event goes out once; the early return above leaves the
        // queue intact when there is no delegate.
        queue.clear();
    }

    private static final class ErrorEvent {
        final String code;
        final String message;
        final Object details;

        ErrorEvent(String code, String message, Object details) {
            this.code = code;
            this.message = message;
            this.details = details;
        }
    }

}
