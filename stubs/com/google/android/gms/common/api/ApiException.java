// Stand-in for Play services' ApiException: a failure carrying a Status.
package com.google.android.gms.common.api;

public final class ApiException extends Exception {
    public final Status mStatus;

    public ApiException(Status status) {
        // A null message gives the text null here, while Play services writes nothing after the
        // colon.
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.mStatus = status;
    }
}
