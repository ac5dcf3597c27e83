// Stand-in for androidx's NotificationManagerCompat: holds the platform NotificationManager.
package S;

import android.app.NotificationManager;
import android.content.Context;

public final class q_2 {
    public final NotificationManager a;

    public q_2(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
