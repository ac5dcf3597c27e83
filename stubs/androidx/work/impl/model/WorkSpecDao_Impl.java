// Stand-in for Room's WorkSpecDao_Impl: reads and cancels rows of the workspec table.
package androidx.work.impl.model;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.work.WorkInfo$State;
import androidx.work.impl.WorkDatabase;

public final class WorkSpecDao_Impl {
    public final WorkDatabase __db;
    public final SharedSQLiteStatement __preparedStmtOfSetCancelledState;

    public WorkSpecDao_Impl(WorkDatabase database) {
        this.__db = database;
        this.__preparedStmtOfSetCancelledState = new WorkSpecDao_Impl$SetCancelledStateStatement(database);
    }

    /** The state of the work spec, or null if there is no such id. */
    public WorkInfo$State getState(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT state FROM workspec WHERE id=?", 1);
        query.bindString(id, 1);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            return cursor.moveToFirst() ? WorkInfo$State.values()[cursor.getInt(0)] : null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
