// Stand-in for Room's RoomSQLiteQuery: SQL with its bound string arguments.
package z0;

public final class r_2 {
    public final String sql;
    public final String[] args;

    private r_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static r_2 d(String sql, int argCount) {
        return new r_2(sql, argCount);
    }

    /** Binds value to the 1-based parameter index. */
    public void A(String value, int index) {
        this.args[index - 1] = value;
    }

    /** Release: nothing is pooled here. */
    public void g() {
    }
}
