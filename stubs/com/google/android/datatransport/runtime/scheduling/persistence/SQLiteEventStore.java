// Stand-in for Firebase transport's SQLiteEventStore: events of transport contexts kept in SQLite.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;

public final class SQLiteEventStore extends SQLiteOpenHelper {
    /** The encoding of payloads stored without one. */
    public static final Encoding PROTOBUF_ENCODING = new Encoding("proto");
    public final EventStoreConfig config;

    /** The store's settings: loadBatchSize, the most events loaded at once. */
    public static final class EventStoreConfig {
        public final int loadBatchSize;

        public EventStoreConfig(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }
    }

    public SQLiteEventStore(Context context, String name, int loadBatchSize) {
        super(context, name, null, 1);
        this.config = new EventStoreConfig(loadBatchSize);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                + " payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    /**
     * Does nothing, unlike the library's schema manager, which runs its migrations on upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The id of a transport context's row, or null when it has none. */
    public static Long getTransportContextId(SQLiteDatabase db, TransportContext transportContext) {
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{transportContext.backendName, String.valueOf(transportContext.priority)},
                null, null, null);
        return (Long) tryWithCursor(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    /** Applies function to the cursor and closes it. */
    public static Object tryWithCursor(Cursor cursor, SQLiteEventStore$Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
