package app.video;

import java.util.ArrayList;

/**
 * A player's event sink: keeps the events until the Dart side listens on the player's event
 * channel, then forwards them in order, and later ones as they come.
 */
public final class EventSink {

    private final ArrayList<Object> queue = new ArrayList<>();
    private Z4.h_2 delegate;

    /** The event channel's sink once the Dart side listens, null once it cancels. */
    public void setDelegate(Z4.h_2 delegate) {
        this.delegate = delegate;
        flush();
    }

    public void success(Object event) {
        queue.add(event);
        flush();
    }

    public void error(String code, String message, Object details) {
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
                delegate.b(error.code, error.message, error.details);
            } else {
                delegate.a(event);
            }
        }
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
