// Stand-in for WorkManagerImpl: its work database, schedulers and processor.
package W0;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class r_2 {
    public final WorkDatabase c;
    public final List<g_2> e;
    public final e_2 f;

    public r_2(WorkDatabase database, List<g_2> schedulers, e_2 processor) {
        this.c = database;
        this.e = schedulers;
        this.f = processor;
    }
}
