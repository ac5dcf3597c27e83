// Stand-in for WorkManager's Logger: writes to logcat at or above its minimum level.
package androidx.work;

import android.util.Log;

public final class Logger {
    private static Logger instance;
    /** The minimum level logged (a Log level constant). */
    public final int mLoggingLevel;

    public Logger(int level) {
        this.mLoggingLevel = level;
    }

    public static synchronized Logger get() {
        if (instance == null) {
            instance = new Logger(Log.DEBUG);
        }
        return instance;
    }

    /** Debug message. */
    public void debug(String tag, String message) {
        if (this.mLoggingLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
