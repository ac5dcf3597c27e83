// Stand-in for Room's SharedSQLiteStatement: one SQL statement of a database, compiled on acquire.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.WorkDatabase;

public class SharedSQLiteStatement {
    private final WorkDatabase database;
    private final String sql;

    public SharedSQLiteStatement(WorkDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /** Acquire. */
    public SupportSQLiteStatement acquire() {
        this.database.assertNotSuspendingTransaction();
        // Compiles anew each call; Room caches and reuses one statement.
        return new SupportSQLiteStatement(this.database.db.compileStatement(this.sql));
    }

    /** Release. */
    public void release(SupportSQLiteStatement statement) {
        statement.statement.close();
    }
}
