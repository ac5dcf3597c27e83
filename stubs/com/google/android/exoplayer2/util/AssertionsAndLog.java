// Stand-in for ExoPlayer's Assertions and Log (R8-merged): argument and state checks, log lines.
package com.google.android.exoplayer2.util;

import android.util.Log;

public final class AssertionsAndLog {
    /**
     * Always checks; ExoPlayer's Assertions check only while
     * ExoPlayerLibraryInfo.ASSERTIONS_ENABLED is true.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static Object checkStateNotNull(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
