/*
 * Tests two roles reached through WorkStateStore. The first is a camera's use-case attach state,
 * whose map of attach infos lives in secondary. The second is the capture-session callback built
 * with kind 1 over a camera and its session. The first half checks which use cases count as
 * attached or active, and what replacing a known or unknown id does. The second half sends
 * onFailure and onSuccess through a closed surface, a cancellation and other failures, across
 * different camera states and sessions.
 */
package app.backup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.camera2.internal.Camera2CameraImpl$InternalState;
import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseAttachState$UseCaseAttachInfo;
import androidx.camera.core.impl.UseCaseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UseCaseAttachStateTest {
    /**
     * Sets the attached and active flags straight on the fields, so any mix of the two can be
     * staged.
     */
    private static UseCaseAttachState$UseCaseAttachInfo useCase(SessionConfig config, boolean attached, boolean active) {
        UseCaseAttachState$UseCaseAttachInfo info = new UseCaseAttachState$UseCaseAttachInfo(config, new UseCaseConfig(), new StreamSpec(), Collections.emptyList());
        info.mAttached = attached;
        info.mActive = active;
        return info;
    }

    @Test
    public void useCaseStateAndSessionCallbacks() {
        Camera2CameraImpl camera = new Camera2CameraImpl("0");
        WorkStateStore state = camera.mUseCaseAttachState;
        SessionConfig preview = new SessionConfig(new ArrayList<>(), null);
        SessionConfig analysis = new SessionConfig(new ArrayList<>(), null);
        Map<String, UseCaseAttachState$UseCaseAttachInfo> useCases = (Map<String, UseCaseAttachState$UseCaseAttachInfo>) state.secondary;
        useCases.put("preview", useCase(preview, true, true));
        useCases.put("analysis", useCase(analysis, true, false));
        // capture is active but not attached, so no attached query may list it.
        useCases.put("capture", useCase(new SessionConfig(new ArrayList<>(), null), false, true));
        assertTrue(state.isUseCaseAttached("analysis"));
        assertFalse(state.isUseCaseAttached("capture") || state.isUseCaseAttached("unknown"));
        // Only preview is both attached and active; analysis is attached but inactive.
        assertEquals(Arrays.asList(preview), state.getActiveAndAttachedBuilder().configs);
        assertEquals(Arrays.asList(preview, analysis), state.getAttachedBuilder().configs);
        // The expected order, preview then analysis, is the order they were put in, so the map
        // must keep insertion order.
        assertEquals(Arrays.asList(preview, analysis), new ArrayList<>(state.getAttachedSessionConfigs()));
        assertEquals(Arrays.asList(useCases.get("preview").mUseCaseConfig, useCases.get("analysis").mUseCaseConfig), new ArrayList<>(state.getAttachedUseCaseConfigs()));

        DeferrableSurface surface = new DeferrableSurface();
        List<SessionConfig> errors = new ArrayList<>();
        // The replacement's only surface is the one later reported closed, and its error listener
        // adds the config to errors.
        SessionConfig replaced = new SessionConfig(Arrays.asList(surface), errors::add);
        state.replaceUseCase("preview", replaced, new UseCaseConfig(), new StreamSpec(), Collections.emptyList());
        // Replacing an unknown id is ignored: the map still holds three entries.
        state.replaceUseCase("unknown", replaced, new UseCaseConfig(), new StreamSpec(), Collections.emptyList());
        // preview keeps its attached and active flags through the replace, so its new config is
        // now the only active one.
        assertEquals(Arrays.asList(replaced), state.getActiveAndAttachedBuilder().configs);
        assertEquals(3, useCases.size());

        // The capture session's callback: a closed surface posts its config's error listener.
        CaptureSession session = camera.mCaptureSession;
        WorkStateStore callback = new WorkStateStore(1, camera, session);
        // The closed surface belongs to the replaced preview config, so that config's error
        // listener is found and posted to the main looper; the idle lets it run before the check.
        callback.onFailure(new DeferrableSurface$SurfaceClosedException("closed", surface));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(replaced), errors);

        camera.mState = Camera2CameraImpl$InternalState.OPENED;
        // A cancellation in OPENED changes nothing: the session is kept and no error is recorded.
        callback.onFailure(new CancellationException());
        assertSame(session, camera.mCaptureSession);
        assertNull(camera.error);

        // A newer session is left alone; the opened camera takes the error.
        CaptureSession newer = new CaptureSession();
        camera.mCaptureSession = newer;
        // With a newer session current, a failure only records an error with code 4 and leaves the
        // newer session in place.
        callback.onFailure(new RuntimeException("failed"));
        assertEquals(4, camera.error.code);
        assertSame(newer, camera.mCaptureSession);

        camera.mCaptureSession = session;
        camera.mState = Camera2CameraImpl$InternalState.CONFIGURED;
        camera.error = null;
        // In CONFIGURED, with the callback's own session current, a failure records no error but
        // swaps that session for another one.
        callback.onFailure(new RuntimeException("failed"));
        assertNull(camera.error);
        assertFalse(camera.mCaptureSession == session);

        camera.mState = Camera2CameraImpl$InternalState.OPENED;
        // onSuccess in OPENED leaves the state alone until the coordinator's mode is 2; then it
        // moves the camera to CONFIGURED.
        callback.onSuccess(null);
        assertEquals(Camera2CameraImpl$InternalState.OPENED, camera.mState);
        camera.mCameraCoordinator.mode = 2;
        callback.onSuccess(null);
        assertEquals(Camera2CameraImpl$InternalState.CONFIGURED, camera.mState);
    }
}
