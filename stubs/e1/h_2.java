// Stand-in for the WorkSpecDao statement that sets a work spec CANCELLED.
package e1;

import androidx.work.impl.WorkDatabase;

public final class h_2 extends P.j_2 {
    public h_2(WorkDatabase database) {
        super(database, "UPDATE workspec SET state=" + V0.G_2.CANCELLED.ordinal() + " WHERE id=?");
    }
}
