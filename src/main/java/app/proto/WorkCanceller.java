package app.proto;

import app.backup2.WorkStateStore;

import kotlin.collections.CollectionsKt;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

public abstract class WorkCanceller {
    /**
     * Cancels the given work and every transitive dependent in the store, then stops the given id
     * in the processor and removes it from each scheduler.
     */
    public static final void cancelWorkAndDependents(W0.r_2 workManagerImpl, String workId) {
        WorkDatabase workDatabase = workManagerImpl.c;
        e1.p_2 workSpecDao = workDatabase.t();
        WorkStateStore dependencyDao = workDatabase.f();
        // Walks the work and all its dependents; unfinished ones get their state updated.
        ArrayList pending = CollectionsKt.arrayListOf(new String[]{workId});
        while (!pending.isEmpty()) {
            String currentId = (String) CollectionsKt.removeLast(pending);
            V0.G_2 state = workSpecDao.g(currentId);
            // SUCCEEDED and FAILED rows keep their state, but their dependents are still queued.
            if (state != V0.G_2.SUCCEEDED && state != V0.G_2.FAILED) {
                WorkDatabase database = (WorkDatabase_Impl) workSpecDao.a;
                database.b();
                P.j_2 statement = (e1.h_2) workSpecDao.e;
                F0.m_2 boundStatement = statement.a();
                boundStatement.A(currentId, 1);
                try {
                    // The update runs in its own transaction. The outer finally releases the
                    // statement even when the update throws.
                    database.c();
                    try {
                        boundStatement.a();
                        database.o();
                    } finally {
                        database.k();
                    }
                } finally {
                    statement.u(boundStatement);
                }
            }
            pending.addAll(dependencyDao.getDependentWorkSpecIds(currentId));
        }
        W0.e_2 processor = workManagerImpl.f;
        W0.E_2 wrapper;
        // Marking the id and taking its wrapper happen as one step under the processor lock.
        synchronized (processor.k) {
            V0.y_2.e().a(W0.e_2.l, "Processor cancelling " + workId);
            processor.i.add(workId);
            wrapper = processor.b(workId);
        }
        W0.e_2.d(workId, wrapper, 1);
        for (W0.g_2 scheduler : (List<W0.g_2>) workManagerImpl.e) {
            scheduler.a(workId);
        }
    }
}
