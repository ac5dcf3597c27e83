/*
 * Checks that what WorkStateStore writes is seen by a separate reader. Every read goes through a
 * new BackupStateStore, so nothing cached in the writer can make an assertion pass. The first test
 * follows one run from its start through progress to its end, then follows one plan through
 * schedule, cancel and update. The second test saves two versions of an asset and counts the rows
 * in backup_asset_state.
 */
package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import app.backup2.WorkStateStore;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackupStateStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final WorkStateStore store = new WorkStateStore(context);

    @Test
    public void aRunsAndAPlansLifeReadBackThroughANewStore() {
        store.markRunStarted(1000L, "run1", "p1");
        BackupWorkerRunState run = new BackupStateStore(context).getRun("run1");
        assertEquals("running p1 1000", run.status + " " + run.planId + " " + run.startedAtMillis);
        // The run_started_ key exists only while the run is open; recordRunEnd below must remove
        // it.
        assertTrue(new BackupStateStore(context).preferences.contains("run_started_run1"));

        store.updateProgress("run1", new RunProgress("1/3", 1, 3, 1, 0, 0));
        store.recordWorkStatus("run1", "running", "slow", null);
        run = new BackupStateStore(context).getRun("run1");
        // From RunProgress("1/3", 1, 3, 1, 0, 0) come the message "1/3", processed 1, total 3 and
        // queued 1; "slow" comes from recordWorkStatus's third argument.
        assertEquals("1 3 1 slow 1/3", run.processedCount + " " + run.totalCount + " " + run.queuedCount + " " + run.errorMessage + " " + run.progressMessage);

        long beforeEnd = System.currentTimeMillis();
        store.recordRunEnd("run1", "completed", 3, 2, 1, 0, 4096L, null);
        run = new BackupStateStore(context).getRun("run1");
        // recordRunEnd's 2, 1 and 0 become the queued, skipped and failed counts, startedAtMillis
        // keeps markRunStarted's 1000, and the null message clears "slow".
        assertEquals("completed 2 1 0 1000", run.status + " " + run.queuedCount + " " + run.skippedCount + " " + run.failedCount + " " + run.startedAtMillis);
        assertNull(run.errorMessage);
        // The end time comes from the clock, so it can only be compared against a time read before
        // the call.
        assertTrue(run.finishedAtMillis >= beforeEnd);
        assertFalse(new BackupStateStore(context).preferences.contains("run_started_run1"));

        store.updateSchedule("p1", "scheduled", 9000L, null);
        store.cancelPlan("p1");
        store.recordPlanUpdate("p1", 7000L);
        // cancelPlan turns the second field false, the later recordPlanUpdate sets 7000 without
        // turning it back, and the schedule's status and 9000 survive both calls.
        assertEquals(new BackupWorkerPlanState("p1", false, 7000L, "scheduled", 9000L, null), new BackupStateStore(context).getPlan("p1"));
    }

    @Test
    public void savingAnAssetAgainReplacesItsRow() throws Exception {
        // The two assets share source, root, name and path but differ in hash, size and the
        // size-built third field; one row must remain, holding the second save.
        store.saveAssetStates(Collections.singletonList(asset("h1", 10L)));
        store.saveAssetStates(Collections.singletonList(asset("h2", 20L)));
        try (Cursor rows = new BackupAssetDatabase(context).getWritableDatabase().rawQuery("SELECT content_hash, size_bytes FROM backup_asset_state", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("h2 20", rows.getString(0) + " " + rows.getLong(1));
        }
    }

    private static AssetState asset(String hash, long size) {
        return new AssetState("s1", "r1", "7:" + size, "7", "a.jpg", "DCIM/a.jpg", size, 5L, "image/jpeg", hash, "Pixel/DCIM/a.jpg", 6L);
    }
}
