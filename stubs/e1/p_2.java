// Stand-in for Room's WorkSpecDao_Impl: reads and cancels rows of the workspec table.
package e1;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

public final class p_2 {
    public final WorkDatabase a;
    public final P.j_2 e;

    public p_2(WorkDatabase database) {
        this.a = database;
        this.e = new h_2(database);
    }

    /** The state of the work spec, or null if there is no such id. */
    public V0.G_2 g(String id) {
        z0.r_2 query = z0.r_2.d("SELECT state FROM workspec WHERE id=?", 1);
        query.A(id, 1);
        this.a.b();
        Cursor cursor = this.a.m(query);
        try {
            return cursor.moveToFirst() ? V0.G_2.values()[cursor.getInt(0)] : null;
        } finally {
            cursor.close();
            query.g();
        }
    }
}
