// Stand-in for ActivityCompat's API 32 rationale helper: asks the activity.
package S;

import android.app.Activity;

public final class c_2 {
    private c_2() {
    }

    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
