// Stand-in for Room's generated WorkDatabase_Impl: hands out the DAOs of the work database.
package androidx.work.impl;

import app.backup2.WorkStateStore;

import androidx.work.impl.model.WorkSpecDao_Impl;

public final class WorkDatabase_Impl extends WorkDatabase {
    private WorkSpecDao_Impl workSpecDao;
    private WorkStateStore dependencyDao;

    @Override
    public synchronized WorkSpecDao_Impl workSpecDao() {
        if (this.workSpecDao == null) {
            this.workSpecDao = new WorkSpecDao_Impl(this);
        }
        return this.workSpecDao;
    }

    /**
     * Returns the app's WorkStateStore, where the library returns its generated DependencyDao.
     */
    @Override
    public synchronized WorkStateStore dependencyDao() {
        if (this.dependencyDao == null) {
            this.dependencyDao = new WorkStateStore(this);
        }
        return this.dependencyDao;
    }
}
