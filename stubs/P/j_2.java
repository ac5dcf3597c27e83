// Stand-in for Room's SharedSQLiteStatement: one SQL statement of a database, compiled on acquire.
package P;

import androidx.work.impl.WorkDatabase;

public class j_2 {
    private final WorkDatabase database;
    private final String sql;

    public j_2(WorkDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /** Acquire. */
    public F0.m_2 a() {
        this.database.b();
        return new F0.m_2(this.database.db.compileStatement(this.sql));
    }

    /** Release. */
    public void u(F0.m_2 statement) {
        statement.statement.close();
    }
}
