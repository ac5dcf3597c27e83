/*
 * Unit tests for plain value types that run without an Android runtime. They check the orders that
 * BackupSortComparator gives in each of its three modes, and the int masks passed to the copy
 * methods and to BackupPlanScheduleResult. Every expectation is written as a whole object or a
 * joined string, so a single assertion covers all the fields.
 */
package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GapWorker$Task;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** BackupSortComparator and the states' copy masks. */
public class BackupValueTypesTest {
    @Test
    public void sortComparatorOrdersPlansByIdRunsNewestFirstAndPrefetchTasks() {
        List<BackupPlanConfig> plans = new ArrayList<>();
        List<BackupWorkerRunState> runs = new ArrayList<>();
        for (int i : new int[] {1, 3, 2}) {
            plans.add(new BackupPlanConfig("p" + i, "n", "s", "u", "r", "t", "t", "d", "n", true, true, "daily", 0, 0, null, null, null, false, false, "pem", null));
            // The first argument is startedAtMillis, here 1, 3 and 2, so newest first gives run3,
            // run2, run1.
            runs.add(new BackupWorkerRunState(i, "run" + i, 0));
        }
        // Mode 0 orders plans by planId, so the input p1, p3, p2 comes out p1, p2, p3.
        plans.sort(new BackupSortComparator(0));
        runs.sort(new BackupSortComparator(1));
        assertEquals("p1 p2 p3", plans.get(0).planId + " " + plans.get(1).planId + " " + plans.get(2).planId);
        assertEquals("run3 run2 run1", runs.get(0).id + " " + runs.get(1).id + " " + runs.get(2).id);

        // A view first, then immediate tasks, then the faster view velocity, then the nearer.
        List<GapWorker$Task> tasks = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            tasks.add(new GapWorker$Task());
        }
        tasks.get(0).view = new RecyclerView();
        tasks.get(1).immediate = true;
        tasks.get(2).viewVelocity = 8;
        tasks.get(3).distanceToItem = 1;
        tasks.get(4).distanceToItem = 9;
        List<GapWorker$Task> expected = new ArrayList<>(tasks);
        // Reversed so that the sort has to move every task instead of leaving an already ordered
        // list alone.
        Collections.reverse(tasks);
        tasks.sort(new BackupSortComparator(2));
        assertEquals(expected, tasks);
    }

    @Test
    public void copyMasksKeepTheMarkedFields() {
        BackupWorkerRunState run = new BackupWorkerRunState("r", "p", "manual", "running", 1, 2, 3, 4, 5, 6, 7L, 8L, "e", "m", 9L);
        // With 0x1FFE only the last two arguments, "new" and 10L, take effect; every other field
        // keeps the run's value.
        assertEquals(new BackupWorkerRunState("r", "p", "manual", "running", 1, 2, 3, 4, 5, 6, 7L, 8L, "e", "new", 10L),
                BackupWorkerRunState.copy(run, "x", "done", 0, 0, 0, 0, null, null, 0L, null, null, "new", 10L, 0x1FFE));
        // With mask 0 every argument is used, the id stays "r", and the third field becomes
        // "scheduled", a field copy takes no argument for.
        assertEquals(new BackupWorkerRunState("r", "x", "scheduled", "done", 0, 0, 0, 0, null, null, 0L, null, null, null, 10L),
                BackupWorkerRunState.copy(run, "x", "done", 0, 0, 0, 0, null, null, 0L, null, null, null, 10L, 0));
        assertEquals(7L, new BackupWorkerRunState(7L, "r", 0).startedAtMillis);
        // With 0x400 the given 7 is not kept, and a later value is used in its place.
        assertTrue(new BackupWorkerRunState(7L, "r", 0x400).startedAtMillis > 7L);

        BackupWorkerPlanState plan = new BackupWorkerPlanState("p", true, 1L, "scheduled", 2L, "e");
        // Mask 61 takes only the false from the arguments; mask 1 takes every argument, nulls
        // included, so "x" replaces "scheduled".
        assertEquals(new BackupWorkerPlanState("p", false, 1L, "scheduled", 2L, "e"), BackupWorkerPlanState.copy(plan, false, null, null, null, null, 61));
        assertEquals(new BackupWorkerPlanState("p", false, null, "x", null, null), BackupWorkerPlanState.copy(plan, false, null, "x", null, null, 1));

        BackupPlanScheduleResult result = new BackupPlanScheduleResult("ok", 5000L, "err", 2);
        // The last constructor argument works as a mask too: 2 drops the 5000 but keeps "err", and
        // 6 drops both, so that result equals one built with nulls and 0.
        assertNull(result.nextRunAtMillis);
        assertEquals("err", result.errorMessage);
        assertEquals(new BackupPlanScheduleResult("ok", null, null, 0), new BackupPlanScheduleResult("ok", 5000L, "err", 6));
    }
}
