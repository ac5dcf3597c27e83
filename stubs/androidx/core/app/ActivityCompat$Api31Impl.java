// Stand-in for ActivityCompat's API 31 rationale helper: asks the activity.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat$Api31Impl {
    private ActivityCompat$Api31Impl() {
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
