package app.backup2;

import androidx.work.impl.WorkDatabase_Impl;

// Room insertion adapter of the work database; kind 0 inserts dependency rows.
public final class PigeonCodec extends P.j_2 {
    public final int kind;

    public PigeonCodec(WorkDatabase_Impl database, int kind) {
        super(database, "INSERT OR IGNORE INTO dependency (work_spec_id, prerequisite_id) VALUES (?,?)");
        this.kind = kind;
    }
}
