// Stand-in for androidx's NotificationManagerCompat: holds the platform NotificationManager.
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    public final NotificationManager mNotificationManager;

    /**
     * Public here, unlike the library's private constructor.
     */
    public NotificationManagerCompat(Context context) {
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
