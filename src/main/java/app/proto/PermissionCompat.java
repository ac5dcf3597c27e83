/*
 * Permission checks and requests that treat the notification-posting permission specially below
 * API 33, where it is not a runtime permission: the check reports whether notifications are
 * enabled, requests drop it, and the rationale query returns false for it. Other permissions go to
 * the platform check or to the compat helper matched to the running API level.
 */
package app.proto;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat$Api23Impl;
import androidx.core.app.ActivityCompat$Api31Impl;
import androidx.core.app.ActivityCompat$Api32Impl;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationManagerCompat$Api24Impl;

import java.util.Arrays;
import java.util.HashSet;

public abstract class PermissionCompat {
    /**
     * Returns 0 for granted and -1 for denied, matching PackageManager's PERMISSION_GRANTED and
     * PERMISSION_DENIED; the platform check uses this process's pid and uid.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            NotificationManagerCompat notificationManager = new NotificationManagerCompat(context);
            if (NotificationManagerCompat$Api24Impl.areNotificationsEnabled(notificationManager.mNotificationManager)) {
                return 0;
            }
            return -1;
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
        String[] filtered;
        // Holds indices of entries to drop; a null or empty entry anywhere throws
        // IllegalArgumentException before anything is requested.
        HashSet skippedIndices = new HashSet();
        for (int i = 0; i < permissions.length; i++) {
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException(new StringBuilder("Permission request for permissions ").append(Arrays.toString(permissions)).append(" must not contain null or empty values").toString());
            } else if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[i], "android.permission.POST_NOTIFICATIONS")) {
                skippedIndices.add(Integer.valueOf(i));
            }
        }
        int size = skippedIndices.size();
        if (size > 0) {
            filtered = new String[(permissions.length - size)];
        } else {
            filtered = permissions;
        }
        if (size > 0) {
            // When every entry was dropped nothing is requested at all; example: on API 30 a
            // request for only the notification permission returns here.
            if (size == permissions.length) {
                return;
            }
            // Copies the kept entries in their original order; example: [CAMERA,
            // POST_NOTIFICATIONS, RECORD_AUDIO] on API 30 becomes [CAMERA, RECORD_AUDIO], with
            // requestCode unchanged.
            int next = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (!skippedIndices.contains(Integer.valueOf(i))) {
                    filtered[next] = permissions[i];
                    next++;
                }
            }
        }
        ActivityCompat$Api23Impl.requestPermissions(activity, filtered, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return false;
        }
        // API 32 and up, exactly 31, and older each use a separate compat helper for the rationale
        // query.
        if (Build.VERSION.SDK_INT >= 32) {
            return ActivityCompat$Api32Impl.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (Build.VERSION.SDK_INT == 31) {
            return ActivityCompat$Api31Impl.shouldShowRequestPermissionRationale(activity, permission);
        }
        return ActivityCompat$Api23Impl.shouldShowRequestPermissionRationale(activity, permission);
    }
}
