/*
 * Starts at most one backup per plan id at a time, tracked in a process-wide map of cancel flags.
 * stopBackup sets a flag, and the run polls it through isCancelled. Each run is a coroutine on the
 * IO dispatcher running PluginHub.runBackupUpload. When it ends, its flag and notification are
 * removed and the channel result is answered on the main thread.
 */
package app.backup2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.backup.BackupPlanConfig;
import app.proto.PermissionCompat;
import app.proto.PlanJsonParser;

import com.belsalor.nasclient.BackupStopReceiver;
import com.belsalor.nasclient.R;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel$MethodCallHandler;
import io.flutter.plugin.common.MethodChannel$Result;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

/**
 * The backup method channel's handler: "runBackup" with a plan map runs that plan's backup and
 * answers with the run's outcome; stopBackup asks a plan's run to stop. While a run goes on, an
 * ongoing notification shows it, with a Stop action that sends BackupStopReceiver the planId.
 */
public final class BackupController implements MethodChannel$MethodCallHandler {
    private static final String NOTIFICATION_TAG = "backup";
    // The cancel flags of the runs going on, by plan id, for every controller of the process.
    private static final ConcurrentHashMap<String, AtomicBoolean> RUNNING = new ConcurrentHashMap<>();
    private final Context context;
    private final PluginHub hub;

    // As in the states' copy masks, a set bit of the mask takes that argument's default: bit 2 a
    // hub on the context.
    public BackupController(Context context, Object hub, int mask) {
        this.context = context;
        // With bit 2 set, hub is ignored and may be null; otherwise it must be a PluginHub or the
        // cast throws.
        this.hub = (mask & 2) != 0 ? new PluginHub(context) : (PluginHub) hub;
    }

    /** The run of that plan, if one goes on, stops at its next check; other runs go on. */
    public void stopBackup(String planId) {
        AtomicBoolean cancelled = RUNNING.get(planId);
        if (cancelled != null) {
            cancelled.set(true);
        }
    }

    @Override
    public void onMethodCall(MethodChannel$Result result, MethodCall call) {
        // Any method name other than runBackup is answered notImplemented; stopBackup is reached
        // as a Java method, not through this channel handler.
        if (!"runBackup".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // Arguments that are not a Map, or a map for which PlanJsonParser returns null, end with
        // invalid_plan.
        BackupPlanConfig plan = call.arguments instanceof Map ? PlanJsonParser.fromMap((Map) call.arguments) : null;
        if (plan == null) {
            result.error("invalid_plan", "备份计划缺少必填字段", null);
            return;
        }
        AtomicBoolean cancelled = new AtomicBoolean();
        // putIfAbsent is the one atomic check, so a second runBackup for the same plan cannot slip
        // in while the first is still running.
        if (RUNNING.putIfAbsent(plan.planId, cancelled) != null) {
            result.error("already_running", "该计划正在备份", null);
            return;
        }
        showNotification(plan);
        Handler main = new Handler(Looper.getMainLooper());
        Function0 isCancelled = () -> cancelled.get();
        // startCoroutine dispatches the body through the completion's context, so runBackupUpload
        // runs on the IO dispatcher and onMethodCall returns at once.
        ContinuationKt.startCoroutine((Function1) c -> this.hub.runBackupUpload(plan, isCancelled, (Continuation) c), new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getIO();
            }

            @Override
            public void resumeWith(Object outcome) {
                // The two-argument remove takes the entry out only while it still maps to this
                // run's flag.
                RUNNING.remove(plan.planId, cancelled);
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_TAG, plan.planId.hashCode());
                // Posted to the main looper because the channel result is answered on the platform
                // thread. A failure answers error with its message; a success answers with the
                // outcome map.
                main.post(() -> {
                    try {
                        ResultKt.throwOnFailure(outcome);
                    } catch (Throwable e) {
                        result.error("error", e.getMessage(), null);
                        return;
                    }
                    result.success(outcome);
                });
            }
        });
    }

    // Shown only where the app may post notifications.
    private void showNotification(BackupPlanConfig plan) {
        // Any result other than 0 (PERMISSION_GRANTED) skips the notification; the run itself
        // still goes on.
        if (PermissionCompat.checkSelfPermission(this.context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Channels exist from API 26. Creating the channel on every run keeps an existing channel
        // of that id rather than adding a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_TAG, "备份", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this.context, NOTIFICATION_TAG);
        } else {
            builder = new Notification.Builder(this.context);
        }
        Intent stop = new Intent(this.context, BackupStopReceiver.class).putExtra("planId", plan.planId);
        // The planId hash serves as both this PendingIntent's request code and the notification
        // id. Each plan therefore gets its own Stop intent, and the run's end cancels the matching
        // notification.
        PendingIntent stopIntent = PendingIntent.getBroadcast(this.context, plan.planId.hashCode(), stop, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.backup_notification).setContentTitle(plan.planName).setContentText("正在备份").setOngoing(true).addAction(new Notification.Action.Builder(R.drawable.backup_notification, "停止", stopIntent).build());
        manager.notify(NOTIFICATION_TAG, plan.planId.hashCode(), builder.build());
    }
}
