// Stand-in for Room's EntityInsertionAdapter as WorkManager's DAOs use it (R8-merged: kind picks
// the entity; kind 0 inserts dependency rows).
package androidx.room;

import androidx.work.impl.WorkDatabase_Impl;

public final class EntityInsertionAdapter extends SharedSQLiteStatement {
    public final int kind;

    public EntityInsertionAdapter(WorkDatabase_Impl database, int kind) {
        super(database, "INSERT OR IGNORE INTO dependency (work_spec_id, prerequisite_id) VALUES (?,?)");
        this.kind = kind;
    }
}
