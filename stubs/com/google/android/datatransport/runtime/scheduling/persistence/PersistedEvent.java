// Stand-in for Firebase transport's PersistedEvent: a stored event's id, context and event.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
