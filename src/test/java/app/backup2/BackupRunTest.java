/*
 * Runs whole backups end to end. The activity's backup channel gets a plan map, media come from a
 * fake MediaStore provider, and files go to an in-process NasServer behind TLS. The test then
 * checks the reply map, the stored run state and the asset rows. setUp writes three media files,
 * registers the provider, grants permissions, and builds a root CA and a localhost leaf, so the
 * plan carries the root PEM and the leaf pin. The stop tests hold the first file open on two
 * latches, so a stop arrives while an upload is in hand.
 */
package app.backup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import app.backup.BackupAssetDatabase;
import app.backup.BackupStateStore;
import app.backup.BackupWorkerRunState;
import com.belsalor.nasclient.BackupStopReceiver;
import com.belsalor.nasclient.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import nas.NasServer;
import okhttp3.CertificatePinner;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.dart.DartExecutor;

@RunWith(RobolectricTestRunner.class)
public class BackupRunTest {
    /**
     * The order is fixed: openFile maps an id back to a name by subtracting 'a', so ids 97, 98 and
     * 99 must match positions 0, 1 and 2.
     */
    static final String[] MEDIA = {"a.jpg", "b.jpg", "c.mp4"};
    /**
     * These are static because Robolectric creates the provider itself, so the provider can reach
     * the test's files and latches only through static fields.
     */
    static File media;
    // When set, opening media for an upload waits for release.
    static CountDownLatch opened;
    static CountDownLatch release;

    /** The device's media in DCIM/, 3, 4 and 5 bytes, ids 97, 98 and 99 (the first letter). */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String name : MEDIA) {
                // An image URI lists only the .jpg names and a video URI only the .mp4, so each
                // collection sees its own files; any path without "/video/" counts as images.
                if (uri.getPath().contains("/video/") == name.endsWith(".mp4")) {
                    // relative_path DCIM/, combined with the device name, gives the NAS path that
                    // onNas and the asset rows check.
                    cursor.newRow().add("_id", (long) name.charAt(0)).add("_display_name", name).add("_size", new File(media, name).length())
                            .add("date_modified", 1L).add("relative_path", "DCIM/");
                }
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                if (release != null) {
                    // Tells the test that an upload has started reading, then blocks for up to ten
                    // seconds so the stop can be sent while this item is in hand.
                    opened.countDown();
                    release.await(10, TimeUnit.SECONDS);
                }
                // The last path segment is the id: 98 minus 'a' is 1, which picks b.jpg.
                File file = new File(media, MEDIA[(int) Long.parseLong(uri.getLastPathSegment()) - 'a']);
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                // Any failure, a bad id among them, comes out unchecked because this override
                // declares no checked exceptions.
                throw new IllegalStateException(e);
            }
        }

        // Nothing else is asked of MediaStore.
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, Object> plan = new HashMap<>();
    private NasServer nas;

    @Before
    public void setUp() throws Exception {
        // A new directory for each test, so one test's files never reach the next.
        media = Files.createTempDirectory("media").toFile();
        for (int i = 0; i < 3; i++) {
            Files.write(new File(media, MEDIA[i]).toPath(), new byte[i + 3]);
        }
        // Cleared so that only runs started by runStoppedBy pause when they open a file.
        opened = release = null;
        Robolectric.setupContentProvider(Media.class, "media");
        // Without these grants the run would take the denied path that the second test stages on
        // purpose.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS");
        // A root CA that allows no intermediate CAs below it.
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
        // The leaf is issued for localhost and signed by the root.
        HeldCertificate leaf = new HeldCertificate.Builder().signedBy(root).addSubjectAlternativeName("localhost").build();
        // The server presents the leaf with the root as its chain; "token" and "refresh" match the
        // plan's accessToken and refreshToken.
        nas = new NasServer(Files.createTempDirectory("nas").toFile(), "token", "refresh", new HandshakeCertificates.Builder().heldCertificate(leaf, root.certificate()).build().sslContext());
        // Key and value pairs, copied into plan by the loop below.
        Object[] pairs = {"planId", "p1", "serverUrl", nas.url(), "rootId", "r1", "accessToken", "token", "refreshToken", "refresh", "deviceId", "d1",
            "deviceName", "Pixel", "includeImages", true, "includeVideos", true, "scheduleType", "daily", "hour", 3, "minute", 0, "rootCaPem", root.certificatePem()};
        // The leaf's SHA-256 pin in hex, stored beside the root PEM so the plan carries both.
        plan.put("leafSha256", CertificatePinner.sha256Hash(leaf.certificate()).hex());
        for (int i = 0; i < pairs.length; i += 2) {
            plan.put((String) pairs[i], pairs[i + 1]);
        }
    }

    @After
    public void tearDown() {
        // Stops the server, so the next test's setUp can start a new one.
        nas.stop();
    }

    @Test
    public void aRunThroughTheChannelSendsWhatTheNasLacks() throws Exception {
        // b.jpg already sits on the NAS with 4 bytes, the device copy's size, so the run must skip
        // it and upload only a.jpg and c.mp4.
        File held = onNas("b.jpg");
        held.getParentFile().mkdirs();
        Files.write(held.toPath(), new byte[4]);
        Map outcome = run(start());
        assertEquals("completed 2 1", outcome.get("status") + " " + outcome.get("uploadedCount") + " " + outcome.get("skippedCount"));
        assertEquals(3, onNas("a.jpg").length());
        assertEquals(5, onNas("c.mp4").length());
        // The reply's runId finds the stored run, whose queued count of 2 matches the two uploads.
        BackupWorkerRunState state = new BackupStateStore(app).getRun((String) outcome.get("runId"));
        assertEquals("completed 2 1 0", state.status + " " + state.queuedCount + " " + state.skippedCount + " " + state.failedCount);
        assertNotNull(state.finishedAtMillis);
        // Only the two uploaded assets get rows; sorted by path, c.mp4 comes last.
        try (Cursor rows = new BackupAssetDatabase(app).getWritableDatabase().rawQuery("SELECT remote_path FROM backup_asset_state ORDER BY remote_path", null)) {
            assertEquals(2, rows.getCount());
            rows.moveToLast();
            assertEquals("Pixel/DCIM/c.mp4", rows.getString(0));
        }
    }

    @Test
    public void withMediaAccessDeniedNoRequestReachesTheNas() throws Exception {
        // Only media access is denied; notifications stay granted, so the run's failure comes from
        // media access alone.
        shadowOf(app).denyPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        Map outcome = run(start());
        // Not a single request of any kind reached the NAS.
        assertTrue(nas.requests.isEmpty());
        BackupWorkerRunState state = new BackupStateStore(app).getRun((String) outcome.get("runId"));
        assertEquals("failed", state.status);
        assertNotNull(state.errorMessage);
    }

    @Test
    public void theNotificationsStopEndsTheRunAfterTheItemInHandABlankPlanIdNot() throws Exception {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Map outcome = runStoppedBy(() -> {
            try {
                // The first notification's first action is sent while a.jpg is held open.
                shadowOf(notifications).getAllNotifications().get(0).actions[0].actionIntent.send();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("cancelled", new BackupStateStore(app).getRun((String) outcome.get("runId")).status);
        // The item in hand, a.jpg, still finishes, b.jpg and c.mp4 are never sent, and the
        // notification is removed.
        assertTrue(onNas("a.jpg").isFile());
        assertFalse(onNas("b.jpg").exists() || onNas("c.mp4").exists());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // A stop naming the blank planId " " does not end this run; a.jpg is already on the NAS
        // from the stopped run, so the count of 2 means b.jpg and c.mp4.
        outcome = runStoppedBy(() -> app.sendBroadcast(new Intent(app, BackupStopReceiver.class).putExtra("planId", " ")));
        assertEquals("completed 2", outcome.get("status") + " " + outcome.get("uploadedCount"));
    }

    private File onNas(String name) {
        return nas.file("r1", "Pixel/DCIM/" + name);
    }

    private CompletableFuture<Object> start() {
        // Each call builds and sets up a new activity, whose configureFlutterEngine registers the
        // backup channel that is invoked here.
        DartExecutor messenger = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
        return messenger.invokeMethodAsync(MainActivity.BACKUP_CHANNEL, "runBackup", plan);
    }

    // Sends the stop while the first upload is in hand, then lets the run go on.
    private Map runStoppedBy(Runnable stop) throws Exception {
        // Both latches count one: the first openFile trips opened, and once release opens, later
        // files pass straight through.
        opened = new CountDownLatch(1);
        release = new CountDownLatch(1);
        CompletableFuture<Object> answer = start();
        assertTrue(opened.await(10, TimeUnit.SECONDS));
        stop.run();
        // Idling the main looper lets the stop reach its receiver before the held upload goes on.
        shadowOf(Looper.getMainLooper()).idle();
        release.countDown();
        return run(answer);
    }

    private static Map run(CompletableFuture<Object> answer) throws Exception {
        // Polls up to 1000 times, 10 ms apart, so about ten seconds, idling the main looper each
        // time so that work posted to it runs.
        for (int i = 0; i < 1000 && !answer.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the run never finished, get throws TimeoutException after one more second.
        return (Map) answer.get(1, TimeUnit.SECONDS);
    }
}
