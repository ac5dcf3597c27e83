package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import V0.G_2;
import androidx.work.impl.WorkDatabase_Impl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkCancellerTest {
    private final WorkDatabase_Impl database = new WorkDatabase_Impl();

    private void work(String id, G_2 state, String prerequisiteId) {
        database.db.execSQL("INSERT INTO workspec (id, state) VALUES (?, ?)", new Object[]{id, state.ordinal()});
        if (prerequisiteId != null) {
            database.db.execSQL("INSERT INTO dependency VALUES (?, ?)", new Object[]{id, prerequisiteId});
        }
    }

    @Test
    public void cancelsChainStopsWorkerAndTellsSchedulers() {
        work("A", G_2.ENQUEUED, null);
        work("B", G_2.RUNNING, "A");
        work("C", G_2.BLOCKED, "B");
        work("D", G_2.ENQUEUED, null);
        W0.e_2 processor = new W0.e_2();
        W0.E_2 worker = new W0.E_2();
        processor.h.put("A", worker);
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        W0.r_2 manager = new W0.r_2(database, Arrays.<W0.g_2>asList(first::add, second::add), processor);

        WorkCanceller.cancelWorkAndDependents(manager, "A");

        e1.p_2 workSpecs = database.t();
        assertEquals(G_2.CANCELLED, workSpecs.g("A"));
        assertEquals(G_2.CANCELLED, workSpecs.g("B"));
        assertEquals(G_2.CANCELLED, workSpecs.g("C"));
        assertEquals(G_2.ENQUEUED, workSpecs.g("D"));
        assertTrue(processor.i.contains("A"));
        assertFalse(processor.h.containsKey("A"));
        assertEquals(1, worker.stopReason);
        assertEquals(List.of("A"), first);
        assertEquals(List.of("A"), second);
    }

    @Test
    public void finishedWorkKeepsStateWhileDependentsAreCancelled() {
        work("S", G_2.SUCCEEDED, null);
        work("S1", G_2.ENQUEUED, "S");
        work("F", G_2.FAILED, null);
        work("F1", G_2.BLOCKED, "F");
        W0.r_2 manager = new W0.r_2(database, List.of(), new W0.e_2());

        WorkCanceller.cancelWorkAndDependents(manager, "S");
        WorkCanceller.cancelWorkAndDependents(manager, "F");

        e1.p_2 workSpecs = database.t();
        assertEquals(G_2.SUCCEEDED, workSpecs.g("S"));
        assertEquals(G_2.CANCELLED, workSpecs.g("S1"));
        assertEquals(G_2.FAILED, workSpecs.g("F"));
        assertEquals(G_2.CANCELLED, workSpecs.g("F1"));
    }
}
