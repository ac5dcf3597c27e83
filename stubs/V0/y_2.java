// Stand-in for WorkManager's Logger: writes to logcat at or above its minimum level.
package V0;

import android.util.Log;

public final class y_2 {
    private static y_2 instance;
    /** The minimum level logged (a Log level constant). */
    public final int a;

    public y_2(int level) {
        this.a = level;
    }

    public static synchronized y_2 e() {
        if (instance == null) {
            instance = new y_2(Log.DEBUG);
        }
        return instance;
    }

    /** Debug message. */
    public void a(String tag, String message) {
        if (this.a <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
