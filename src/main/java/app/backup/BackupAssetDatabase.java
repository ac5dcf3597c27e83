// The app's SQLite helper for the backup asset records (table backup_asset_state).
package app.backup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The two constructors fill different fields: the Context one sets helper, and the String and int
 * one sets cameraId and cameraKind.
 */
public final class BackupAssetDatabase {
    private SQLiteOpenHelper helper;

    public BackupAssetDatabase(Context context) {
        // Opens backup_assets.db at schema version 1. SQLiteOpenHelper runs onCreate only when the
        // file does not exist yet, on the first getWritableDatabase call.
        this.helper = new SQLiteOpenHelper(context, "backup_assets.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // One row per device item on one server root: saving it again replaces the row.
                db.execSQL("CREATE TABLE backup_asset_state (server_id TEXT NOT NULL, root_id TEXT NOT NULL,"
                        + " source_fingerprint TEXT, source_id TEXT NOT NULL, display_name TEXT, local_path TEXT,"
                        + " size_bytes INTEGER, modified_ms INTEGER, mime_type TEXT, content_hash TEXT,"
                        + " remote_path TEXT, updated_at TEXT, UNIQUE (server_id, root_id, source_id))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Camera role (WorkStateStore kind 22): the camera id and the int it is built with. */
    public String cameraId;
    public int cameraKind;

    public BackupAssetDatabase(String cameraId, int cameraKind) {
        this.cameraId = cameraId;
        this.cameraKind = cameraKind;
    }

    /** The writable database, opened again after a caller closed it. */
    public SQLiteDatabase getWritableDatabase() {
        // Delegates to the helper, which opens the database (creating it on first use) and returns
        // its cached open connection on later calls.
        return this.helper.getWritableDatabase();
    }
}
