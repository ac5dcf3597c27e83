/*
 * Runs the app helpers against Robolectric's simulated application. Battery state comes from
 * sticky ACTION_BATTERY_CHANGED broadcasts, permissions come from grants on the shadow application
 * and package manager, and the API level comes from a temporarily rewritten Build.VERSION.SDK_INT.
 * Grants and broadcasts build up within a test, so each assertion depends on what earlier steps in
 * the same method set up.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import app.backup.MediaAccessLevel;
import app.backup.MediaAccessState;
import java.io.IOException;
import java.util.concurrent.CancellationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** AppHelpers, PermissionCompat and PermissionStatusResolver. */
@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {
    private static final String IMAGES = "android.permission.READ_MEDIA_IMAGES";
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appHelpersChargingRetriesAndCancelling() {
        assertFalse(AppHelpers.isCharging(app));
        // Status 2 and 5 are BatteryManager's charging and full codes and count as charging, while
        // 3 is discharging. Each sticky broadcast replaces the last one, so every pass sees only
        // its own status.
        for (int status : new int[] {2, 5, 3}) {
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", status));
            assertEquals(status != 3, AppHelpers.isCharging(app));
        }
        // These are retryable: 429, 408, any 5xx, and messages with no HTTP code at all, such as a
        // reset connection.
        for (String message : new String[] {"HTTP 429 Too Many", "HTTP 408", "HTTP 503", "HTTP 500", "connection reset"}) {
            assertTrue(message, AppHelpers.isRetryableError(new IOException(message)));
        }
        // Other 4xx codes, including 499, are treated as permanent, and so are the three local
        // failure messages.
        for (String message : new String[] {"HTTP 404", "HTTP 400", "HTTP 499", "无法读取媒体内容: a.jpg", "缺少服务端根证书", "服务端未返回 accessToken"}) {
            assertFalse(message, AppHelpers.isRetryableError(new IOException(message)));
        }
        AppHelpers.checkCancelled(() -> false);
        try {
            // The supplier is consulted on each call: true aborts with CancellationException, and
            // false lets the caller go on.
            AppHelpers.checkCancelled(() -> true);
            fail();
        } catch (CancellationException e) {
            assertEquals("Backup cancelled by user", e.getMessage());
        }
    }

    @Test
    public void permissionCompatChecksRequestsAndAsksForRationale() {
        shadowOf(app).grantPermissions(NOTIFY);
        // 0 and -1 are the platform's PERMISSION_GRANTED and PERMISSION_DENIED values.
        assertEquals(0, PermissionCompat.checkSelfPermission(app, NOTIFY));
        assertEquals(-1, PermissionCompat.checkSelfPermission(app, IMAGES));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            PermissionCompat.requestPermissionsCompat(activity, new String[] {IMAGES, ""}, 7);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        PermissionCompat.requestPermissionsCompat(activity, new String[] {IMAGES, NOTIFY}, 7);
        assertArrayEquals(new String[] {IMAGES, NOTIFY}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFY, true);
        assertTrue(PermissionCompat.shouldShowRationale(activity, NOTIFY));
        // Rationale is reported per permission, and only the name flagged on the shadow package
        // manager answers true.
        assertFalse(PermissionCompat.shouldShowRationale(activity, IMAGES));
    }

    @Test
    public void requestBelowApi33LeavesOutNotifications() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // Lowering SDK_INT to 32 sends the code down its path for levels without the notification
        // permission. The finally block restores the field because it is static and outlives this
        // test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            PermissionCompat.requestPermissionsCompat(activity, new String[] {NOTIFY}, 8);
            // When POST_NOTIFICATIONS is the only name, filtering leaves nothing, so no request is
            // made at all.
            assertNull(shadowOf(activity).getLastRequestedPermission());
            PermissionCompat.requestPermissionsCompat(activity, new String[] {CAMERA, NOTIFY}, 9);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertArrayEquals(new String[] {CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void resolveMediaAccessIsFullPartialOrDenied() {
        shadowOf(app).grantPermissions(IMAGES);
        // With READ_MEDIA_IMAGES granted, passing false as the last argument gives FULL, while
        // passing true gives DENIED until more grants are added.
        assertEquals(MediaAccessLevel.FULL, PermissionStatusResolver.resolveMediaAccess(app, true, false).level);
        assertEquals(MediaAccessLevel.DENIED, PermissionStatusResolver.resolveMediaAccess(app, true, true).level);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        MediaAccessState partial = PermissionStatusResolver.resolveMediaAccess(app, true, true);
        assertEquals(MediaAccessLevel.PARTIAL, partial.level);
        // Adding the user-selected grant yields PARTIAL with images granted and videos not, and
        // granting READ_MEDIA_VIDEO afterwards raises the level to FULL.
        assertTrue(partial.imagesGranted && !partial.videosGranted);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        assertEquals(MediaAccessLevel.FULL, PermissionStatusResolver.resolveMediaAccess(app, true, true).level);
    }
}
