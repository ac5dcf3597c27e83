// Stand-in for androidx's ActivityCompat helpers of API 23: the activity's permission calls.
package S;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean c(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
