// Stand-in for Room's RoomSQLiteQuery: SQL with its bound string arguments.
package androidx.room;

public final class RoomSQLiteQuery {
    public final String sql;
    public final String[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    /** Binds value to the 1-based parameter index. */
    public void bindString(String value, int index) {
        this.args[index - 1] = value;
    }

    /** Release: nothing is pooled here. */
    public void release() {
    }
}
