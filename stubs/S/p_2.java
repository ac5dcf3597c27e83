// Stand-in for NotificationManagerCompat's API 24 helper.
package S;

import android.app.NotificationManager;

public final class p_2 {
    private p_2() {
    }

    /** Whether the app may show notifications. */
    public static boolean a(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
