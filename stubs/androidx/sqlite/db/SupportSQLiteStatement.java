// Stand-in for SupportSQLiteStatement: a compiled SQLite statement.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

public final class SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Binds value to the 1-based parameter index. */
    public void bindString(String value, int index) {
        this.statement.bindString(index, value);
    }

    /** Runs the UPDATE/DELETE and returns the rows changed. */
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
