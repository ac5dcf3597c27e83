// Stand-in for ExoPlayer's ListenerSet: queues events for the listeners added and delivers them on flush.
package com.google.android.exoplayer2.util;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    private final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();
    private boolean released;

    public void add(Object listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    /** Queues the event for every listener there is now. */
    public void queueEvent(int eventFlag, ListenerSet$Event event) {
        for (Object listener : listeners) {
            queued.add(() -> event.invoke(listener));
        }
    }

    /** Delivers the queued events in order, also those queued while delivering. */
    public void flushEvents() {
        Runnable next;
        // A flush called from inside an event runs the rest of the queue right there. ExoPlayer's
        // nested flush returns and leaves those events to the outer loop.
        while ((next = queued.poll()) != null) {
            next.run();
        }
    }

    public void sendEvent(int eventFlag, ListenerSet$Event event) {
        queueEvent(eventFlag, event);
        flushEvents();
    }

    /** Drops every listener and queued event; later listeners are not added. */
    public void release() {
        released = true;
        listeners.clear();
        queued.clear();
    }
}
