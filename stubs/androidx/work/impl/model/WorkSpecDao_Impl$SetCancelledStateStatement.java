// Stand-in for the WorkSpecDao statement that sets a work spec CANCELLED.
package androidx.work.impl.model;

import androidx.room.SharedSQLiteStatement;
import androidx.work.WorkInfo$State;
import androidx.work.impl.WorkDatabase;

public final class WorkSpecDao_Impl$SetCancelledStateStatement extends SharedSQLiteStatement {
    public WorkSpecDao_Impl$SetCancelledStateStatement(WorkDatabase database) {
        super(database, "UPDATE workspec SET state=" + WorkInfo$State.CANCELLED.ordinal() + " WHERE id=?");
    }
}
