// Stand-in for WorkManager's Room database: in-memory SQLite holding workspec and dependency.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.model.WorkSpecDao_Impl;

import app.backup2.WorkStateStore;

public abstract class WorkDatabase {
    public final SQLiteDatabase db;

    protected WorkDatabase() {
        // Each construction makes a new in-memory database, so nothing persists, unlike
        // WorkManager's default file database.
        this.db = SQLiteDatabase.create(null);
        // state holds the WorkInfo.State ordinal.
        this.db.execSQL("CREATE TABLE workspec (id TEXT NOT NULL PRIMARY KEY, state INTEGER NOT NULL)");
        this.db.execSQL("CREATE TABLE dependency (work_spec_id TEXT NOT NULL, prerequisite_id TEXT NOT NULL,"
                + " PRIMARY KEY (work_spec_id, prerequisite_id))");
    }

    /** Room's main-thread check; this stand-in allows queries on any thread. */
    public void assertNotSuspendingTransaction() {
    }

    public Cursor query(RoomSQLiteQuery query) {
        return this.db.rawQuery(query.sql, query.args);
    }

    /** Begin transaction. */
    public void beginTransaction() {
        this.db.beginTransaction();
    }

    /** Set transaction successful. */
    public void setTransactionSuccessful() {
        this.db.setTransactionSuccessful();
    }

    /** End transaction. */
    public void endTransaction() {
        this.db.endTransaction();
    }

    /** The work-spec DAO. */
    public abstract WorkSpecDao_Impl workSpecDao();

    /** The dependency DAO. */
    public abstract WorkStateStore dependencyDao();
}
