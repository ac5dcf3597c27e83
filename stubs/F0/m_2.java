// Stand-in for SupportSQLiteStatement: a compiled SQLite statement.
package F0;

import android.database.sqlite.SQLiteStatement;

public final class m_2 {
    public final SQLiteStatement statement;

    public m_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Binds value to the 1-based parameter index. */
    public void A(String value, int index) {
        this.statement.bindString(index, value);
    }

    /** Runs the UPDATE/DELETE and returns the rows changed. */
    public int a() {
        return this.statement.executeUpdateDelete();
    }
}
