// Stand-in for NotificationManagerCompat's API 24 helper.
package androidx.core.app;

import android.app.NotificationManager;

public final class NotificationManagerCompat$Api24Impl {
    private NotificationManagerCompat$Api24Impl() {
    }

    /** Whether the app may show notifications. */
    public static boolean areNotificationsEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
