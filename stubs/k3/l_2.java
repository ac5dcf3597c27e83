// Stand-in for ExoPlayer's ListenerSet: queues events for the listeners added and delivers them on flush.
package k3;

import com.google.android.exoplayer2.util.ListenerEvent;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class l_2 {
    private final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();
    private boolean released;

    public void a(Object listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    /** Queues the event for every listener there is now. */
    public void c(int eventFlag, ListenerEvent event) {
        for (Object listener : listeners) {
            queued.add(() -> event.a(listener));
        }
    }

    /** Delivers the queued events in order, also those queued while delivering. */
    public void b() {
        Runnable next;
        while ((next = queued.poll()) != null) {
            next.run();
        }
    }

    public void e(int eventFlag, ListenerEvent event) {
        c(eventFlag, event);
        b();
    }

    /** Drops every listener and queued event; later listeners are not added. */
    public void d() {
        released = true;
        listeners.clear();
        queued.clear();
    }
}
