// Stand-in for ActivityCompat's API 32 rationale helper: asks the activity.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat$Api32Impl {
    private ActivityCompat$Api32Impl() {
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
