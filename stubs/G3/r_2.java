// Stand-in for CameraX's Logger: writes to the Android log.
package G3;

import android.util.Log;

public final class r_2 {
    private r_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
