/*
 * Checks WorkCanceller.cancelWorkAndDependents against rows written straight into the workspec and
 * dependency tables. The first test builds a chain of A, then B after A, then C after B, plus an
 * unrelated D. It expects the whole chain cancelled, D untouched, A's worker removed from the
 * processor and stopped, and each scheduler told about A alone. The second test expects work that
 * already succeeded or failed to keep its state while its dependents are still cancelled.
 */
package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo$State;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkSpecDao_Impl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkCancellerTest {
    private final WorkDatabase_Impl database = new WorkDatabase_Impl();

    /**
     * Stores the state as its enum ordinal. When a prerequisite is given, it also writes a
     * dependency row with the dependent id first and the prerequisite second; null writes no
     * dependency row.
     */
    private void work(String id, WorkInfo$State state, String prerequisiteId) {
        database.db.execSQL("INSERT INTO workspec (id, state) VALUES (?, ?)", new Object[]{id, state.ordinal()});
        if (prerequisiteId != null) {
            database.db.execSQL("INSERT INTO dependency VALUES (?, ?)", new Object[]{id, prerequisiteId});
        }
    }

    @Test
    public void cancelsChainStopsWorkerAndTellsSchedulers() {
        work("A", WorkInfo$State.ENQUEUED, null);
        work("B", WorkInfo$State.RUNNING, "A");
        work("C", WorkInfo$State.BLOCKED, "B");
        work("D", WorkInfo$State.ENQUEUED, null);
        Processor processor = new Processor();
        WorkerWrapper worker = new WorkerWrapper();
        // Registering A's wrapper gives the cancel a running worker to remove and stop.
        processor.mEnqueuedWorkMap.put("A", worker);
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        // Each scheduler is a method reference that appends every id it is asked to cancel, so the
        // two lists record the calls.
        WorkManagerImpl manager = new WorkManagerImpl(database, Arrays.<Scheduler>asList(first::add, second::add), processor);

        WorkCanceller.cancelWorkAndDependents(manager, "A");

        WorkSpecDao_Impl workSpecs = database.workSpecDao();
        assertEquals(WorkInfo$State.CANCELLED, workSpecs.getState("A"));
        assertEquals(WorkInfo$State.CANCELLED, workSpecs.getState("B"));
        assertEquals(WorkInfo$State.CANCELLED, workSpecs.getState("C"));
        assertEquals(WorkInfo$State.ENQUEUED, workSpecs.getState("D"));
        assertTrue(processor.mCancelledIds.contains("A"));
        assertFalse(processor.mEnqueuedWorkMap.containsKey("A"));
        assertEquals(1, worker.stopReason);
        // Only the root id reaches the schedulers; B and C change in the database without a
        // scheduler call.
        assertEquals(List.of("A"), first);
        assertEquals(List.of("A"), second);
    }

    @Test
    public void finishedWorkKeepsStateWhileDependentsAreCancelled() {
        work("S", WorkInfo$State.SUCCEEDED, null);
        work("S1", WorkInfo$State.ENQUEUED, "S");
        work("F", WorkInfo$State.FAILED, null);
        work("F1", WorkInfo$State.BLOCKED, "F");
        // With no schedulers and an empty processor, the cancel must cope with nothing enqueued.
        WorkManagerImpl manager = new WorkManagerImpl(database, List.of(), new Processor());

        WorkCanceller.cancelWorkAndDependents(manager, "S");
        WorkCanceller.cancelWorkAndDependents(manager, "F");

        WorkSpecDao_Impl workSpecs = database.workSpecDao();
        assertEquals(WorkInfo$State.SUCCEEDED, workSpecs.getState("S"));
        assertEquals(WorkInfo$State.CANCELLED, workSpecs.getState("S1"));
        assertEquals(WorkInfo$State.FAILED, workSpecs.getState("F"));
        assertEquals(WorkInfo$State.CANCELLED, workSpecs.getState("F1"));
    }
}
