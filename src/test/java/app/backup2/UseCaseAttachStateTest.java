package app.backup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import A.P0_2;
import A.c1_2;
import A.d0_2;
import A.f0_2;
import A.f1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import n.A_2;
import n.V_2;
import n.x_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UseCaseAttachStateTest {
    private static c1_2 useCase(P0_2 config, boolean attached, boolean active) {
        c1_2 info = new c1_2(config, new f1_2(), new A.n_2(), Collections.emptyList());
        info.e = attached;
        info.f = active;
        return info;
    }

    @Test
    public void useCaseStateAndSessionCallbacks() {
        A_2 camera = new A_2("0");
        WorkStateStore state = camera.T;
        P0_2 preview = new P0_2(new ArrayList<>(), null);
        P0_2 analysis = new P0_2(new ArrayList<>(), null);
        Map<String, c1_2> useCases = (Map<String, c1_2>) state.secondary;
        useCases.put("preview", useCase(preview, true, true));
        useCases.put("analysis", useCase(analysis, true, false));
        useCases.put("capture", useCase(new P0_2(new ArrayList<>(), null), false, true));
        assertTrue(state.isEnabled("analysis"));
        assertFalse(state.isEnabled("capture") || state.isEnabled("unknown"));
        assertEquals(Arrays.asList(preview), state.getActiveUseCases().configs);
        assertEquals(Arrays.asList(preview, analysis), state.getAllUseCases().configs);
        assertEquals(Arrays.asList(preview, analysis), new ArrayList<>(state.getActiveUseCaseStates()));
        assertEquals(Arrays.asList(useCases.get("preview").b, useCases.get("analysis").b), new ArrayList<>(state.getActiveUseCaseIds()));

        f0_2 surface = new f0_2();
        List<P0_2> errors = new ArrayList<>();
        P0_2 replaced = new P0_2(Arrays.asList(surface), errors::add);
        state.replaceUseCase("preview", replaced, new f1_2(), new A.n_2(), Collections.emptyList());
        state.replaceUseCase("unknown", replaced, new f1_2(), new A.n_2(), Collections.emptyList());
        assertEquals(Arrays.asList(replaced), state.getActiveUseCases().configs);
        assertEquals(3, useCases.size());

        // The capture session's callback: a closed surface posts its config's error listener.
        V_2 session = camera.f0;
        WorkStateStore callback = new WorkStateStore(1, camera, session);
        callback.onFailure(new d0_2("closed", surface));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(replaced), errors);

        camera.X = x_2.OPENED;
        callback.onFailure(new CancellationException());
        assertSame(session, camera.f0);
        assertNull(camera.error);

        // A newer session is left alone; the opened camera takes the error.
        V_2 newer = new V_2();
        camera.f0 = newer;
        callback.onFailure(new RuntimeException("failed"));
        assertEquals(4, camera.error.a);
        assertSame(newer, camera.f0);

        camera.f0 = session;
        camera.X = x_2.CONFIGURED;
        camera.error = null;
        callback.onFailure(new RuntimeException("failed"));
        assertNull(camera.error);
        assertFalse(camera.f0 == session);

        camera.X = x_2.OPENED;
        callback.onSuccess(null);
        assertEquals(x_2.OPENED, camera.X);
        camera.m0.mode = 2;
        callback.onSuccess(null);
        assertEquals(x_2.CONFIGURED, camera.X);
    }
}
