// Stand-in for ExoPlayer's Util: the device facts and small helpers the player code calls.
package com.google.android.exoplayer2.util;

import android.net.Uri;
import android.os.Build;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class Util {
    /** The SDK level (Util.SDK_INT). */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    /** The device description the release log line carries. */
    public static final String DEVICE_DEBUG_INFO =
        Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + SDK_INT;

    private static final long TIME_UNSET = -9223372036854775807L;

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** The content type a URI's scheme or extension shows: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 other. */
    public static int inferContentType(Uri uri) {
        if ("rtsp".equalsIgnoreCase(uri.getScheme())) {
            return 3;
        }
        String path = uri.getPath();
        if (path == null) {
            return 4;
        }
        path = path.toLowerCase(Locale.US);
        if (path.endsWith(".mpd")) {
            return 0;
        }
        if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith(".ism/manifest")
            || path.endsWith(".isml/manifest")) {
            return 1;
        }
        return path.endsWith(".m3u8") ? 2 : 4;
    }

    /** Milliseconds to microseconds; the unset time stays unset. */
    public static long msToUs(long timeMs) {
        // Long.MIN_VALUE is multiplied here and becomes 0. ExoPlayer returns it unchanged as the
        // end-of-source time.
        return timeMs == TIME_UNSET ? timeMs : timeMs * 1000;
    }

    /** Microseconds to milliseconds; the unset time stays unset. */
    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? timeUs : timeUs / 1000;
    }

    public static float constrainValue(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /** The stream type for an audio usage: 2 ring, 4 alarm, 5 notification, 0 voice call, else 3 music. */
    public static int getStreamTypeForAudioUsage(int usage) {
        switch (usage) {
            case 2: return 0;
            case 4: return 4;
            case 5: case 7: case 8: case 9: case 10: return 5;
            case 6: return 2;
            default: return 3;
        }
    }

    /**
     * The index of the first of the elements equal to value, or else of the last element below
     * it, in a list sorted ascending; -1 when none is (0 when stayInBounds).
     */
    public static int binarySearchFloor(List list, long value, boolean stayInBounds) {
        // An equal element always counts here. ExoPlayer's version takes an inclusive flag and,
        // when that flag is false, returns the element below.
        int index = Collections.binarySearch(list, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index > 0 && ((Comparable) list.get(index - 1)).compareTo(value) == 0) {
                index--;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
