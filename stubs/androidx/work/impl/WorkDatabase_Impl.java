// Stand-in for Room's generated WorkDatabase_Impl: hands out the DAOs of the work database.
package androidx.work.impl;

import app.backup2.WorkStateStore;

public final class WorkDatabase_Impl extends WorkDatabase {
    private e1.p_2 workSpecDao;
    private WorkStateStore dependencyDao;

    @Override
    public synchronized e1.p_2 t() {
        if (this.workSpecDao == null) {
            this.workSpecDao = new e1.p_2(this);
        }
        return this.workSpecDao;
    }

    @Override
    public synchronized WorkStateStore f() {
        if (this.dependencyDao == null) {
            this.dependencyDao = new WorkStateStore(this);
        }
        return this.dependencyDao;
    }
}
