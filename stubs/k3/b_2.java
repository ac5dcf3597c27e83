// Stand-in for ExoPlayer's Assertions and Log (R8-merged): argument and state checks, log lines.
package k3;

import android.util.Log;

public final class b_2 {
    public static void f(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void e(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static Object j(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    public static void u(String tag, String message) {
        Log.i(tag, message);
    }

    public static void K(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
