// Stand-in for androidx's ActivityCompat helpers of API 23: the activity's permission calls.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat$Api23Impl {
    private ActivityCompat$Api23Impl() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
