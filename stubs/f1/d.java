// Stand-in for WorkManager's NetworkRequestCompat: holds the NetworkRequest of a network constraint.
package f1;

import android.net.NetworkRequest;

public final class d {
    public static final String b = "WM-NetworkRequestCompat";
    public final NetworkRequest a;

    public d(NetworkRequest request) {
        this.a = request;
    }
}
