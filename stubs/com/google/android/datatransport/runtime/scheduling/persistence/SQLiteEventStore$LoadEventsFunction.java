// Stand-in for Firebase transport's events cursor step: adds each row of an events cursor to a list
// of persisted events of one transport context.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EventInternal$Builder;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.List;

public final class SQLiteEventStore$LoadEventsFunction implements SQLiteEventStore$Function {
    private final List<PersistedEvent> loadedEvents;
    private final TransportContext transportContext;

    /** kind is the R8-merged lambda's number (15). */
    public SQLiteEventStore$LoadEventsFunction(Object eventStore, Object events, Object transportContext, int kind) {
        this.loadedEvents = (List<PersistedEvent>) events;
        this.transportContext = (TransportContext) transportContext;
    }

    /** Reads _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code. */
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            EventInternal$Builder builder = new EventInternal$Builder();
            builder.transportName = cursor.getString(1);
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            String encoding = cursor.getString(4);
            builder.encoding = encoding == null ? SQLiteEventStore.PROTOBUF_ENCODING : new Encoding(encoding);
            // Takes the payload from this row and never reads the inline column; the library loads
            // payloads of non-inline rows from a separate table.
            builder.payload = cursor.getBlob(5);
            builder.code = cursor.isNull(6) ? null : cursor.getInt(6);
            loadedEvents.add(new PersistedEvent(cursor.getLong(0), transportContext, builder.build()));
        }
        return null;
    }
}
