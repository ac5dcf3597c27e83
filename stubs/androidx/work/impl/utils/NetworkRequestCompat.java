// Stand-in for WorkManager's NetworkRequestCompat: holds the NetworkRequest of a network constraint.
package androidx.work.impl.utils;

import android.net.NetworkRequest;

public final class NetworkRequestCompat {
    public static final String TAG = "WM-NetworkRequestCompat";
    public final NetworkRequest wrapped;

    public NetworkRequestCompat(NetworkRequest request) {
        this.wrapped = request;
    }
}
