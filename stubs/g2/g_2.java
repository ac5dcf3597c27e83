// Stand-in for Firebase transport's SQLiteEventStore: events of transport contexts kept in SQLite.
package g2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class g_2 extends SQLiteOpenHelper {
    /** The encoding of payloads stored without one. */
    public static final X1.b_2 X = new X1.b_2("proto");
    public final Config W;

    /** The store's settings: b, the most events loaded at once. */
    public static final class Config {
        public final int b;

        public Config(int loadBatchSize) {
            this.b = loadBatchSize;
        }
    }

    public g_2(Context context, String name, int loadBatchSize) {
        super(context, name, null, 1);
        this.W = new Config(loadBatchSize);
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

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The id of a transport context's row, or null when it has none. */
    public static Long c(SQLiteDatabase db, a2.b_2 transportContext) {
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{transportContext.backendName, String.valueOf(transportContext.priority)},
                null, null, null);
        return (Long) k(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    /** Applies function to the cursor and closes it. */
    public static Object k(Cursor cursor, e_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
