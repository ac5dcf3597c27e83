// Stand-in for ActivityCompat's API 31 rationale helper: asks the activity.
package S;

import android.app.Activity;

public final class b_2 {
    private b_2() {
    }

    public static boolean b(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
