/*
 * Cancels a WorkManager work item and, transitively, every work that depends on it. It first walks
 * the dependency graph in the database, running the set-cancelled-state statement for each spec
 * not yet finished; then it records the id as cancelled in the processor, interrupts any running
 * worker for it, and tells each scheduler to cancel it. Only the starting id reaches the processor
 * and schedulers; dependents are changed in the database alone.
 */
package app.proto;

import app.backup2.WorkStateStore;

import kotlin.collections.CollectionsKt;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Logger;
import androidx.work.WorkInfo$State;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl$SetCancelledStateStatement;

import java.util.ArrayList;

public abstract class WorkCanceller {
    public static final void cancelWorkAndDependents(WorkManagerImpl workManagerImpl, String workId) {
        WorkDatabase workDatabase = workManagerImpl.mWorkDatabase;
        WorkSpecDao_Impl workSpecDao = workDatabase.workSpecDao();
        WorkStateStore dependencyDao = workDatabase.dependencyDao();
        // Walks the work and all its dependents; unfinished ones get their state updated.
        ArrayList pending = CollectionsKt.arrayListOf(new String[]{workId});
        // Depth-first through removeLast; there is no visited set, so a dependent reachable along
        // two paths is handled once per path.
        while (!pending.isEmpty()) {
            String currentId = (String) CollectionsKt.removeLast(pending);
            WorkInfo$State state = workSpecDao.getState(currentId);
            // Finished specs keep their state, but their dependents are still queued; example: A
            // succeeded and B depends on A, so A is left alone and B is updated.
            if (state != WorkInfo$State.SUCCEEDED && state != WorkInfo$State.FAILED) {
                WorkDatabase database = (WorkDatabase_Impl) workSpecDao.__db;
                // The shared statement is acquired, bound to the current id, run inside its own
                // transaction and released in finally even if the update throws.
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement statement = (WorkSpecDao_Impl$SetCancelledStateStatement) workSpecDao.__preparedStmtOfSetCancelledState;
                SupportSQLiteStatement boundStatement = statement.acquire();
                boundStatement.bindString(currentId, 1);
                try {
                    database.beginTransaction();
                    try {
                        boundStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(boundStatement);
                }
            }
            pending.addAll(dependencyDao.getDependentWorkSpecIds(currentId));
        }
        Processor processor = workManagerImpl.mProcessor;
        WorkerWrapper wrapper;
        // Recording the id and removing its worker happen together under the processor lock; the
        // interrupt then runs outside the lock.
        synchronized (processor.mLock) {
            Logger.get().debug(Processor.TAG, "Processor cancelling " + workId);
            processor.mCancelledIds.add(workId);
            wrapper = processor.cleanUpWorkerUnsafe(workId);
        }
        Processor.interrupt(workId, wrapper, 1);
        for (Scheduler scheduler : workManagerImpl.mSchedulers) {
            scheduler.cancel(workId);
        }
    }
}
