/*
 * Launches MainActivity under Robolectric and checks that setup registered the discovery, backup,
 * thumbnail, trust and Pigeon create channels. It also checks that failures in two of the handlers
 * come back to the caller as error replies carrying codes.
 */
package com.belsalor.nasclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String TRUST = "flutter.io/videoPlayer/trust";

    @Test
    public void launchRegistersChannelsWhoseHandlersAnswer() {
        DartExecutor dart = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
        // containsAll lets other channels exist beside these.
        assertTrue(dart.channels().containsAll(List.of(MainActivity.DISCOVERY_CHANNEL, MainActivity.BACKUP_CHANNEL,
                MainActivity.THUMBNAIL_CHANNEL, TRUST,
                "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.create")));

        // A runBackup call with no arguments is refused with code invalid_plan.
        FlutterException invalid = assertThrows(FlutterException.class,
                () -> dart.invokeMethod(MainActivity.BACKUP_CHANNEL, "runBackup", null));
        assertEquals("invalid_plan", invalid.code);

        // configureTrustedServer throws for a URL without a host: the Dart side gets an error reply.
        FlutterException thrown = assertThrows(FlutterException.class, () -> dart.invokeMethod(TRUST,
                "configureTrustedServer", Map.of("serverUrl", "https://", "rootCaPem", "PEM")));
        assertEquals("error", thrown.code);
        assertEquals("serverUrl host is required", thrown.getMessage());
        // The details text names VideoPlayerPlugin.configureTrustedServer, so the reply shows
        // where the exception came from.
        assertTrue(((String) thrown.details).contains("VideoPlayerPlugin.configureTrustedServer"));
    }
}
