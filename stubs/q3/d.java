// Stand-in for Play services' ApiException: a failure carrying a Status.
package q3;

import com.google.android.gms.common.api.Status;

public final class d extends Exception {
    public final Status a;

    public d(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.a = status;
    }
}
