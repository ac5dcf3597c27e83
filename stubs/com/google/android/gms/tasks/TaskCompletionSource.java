// Stand-in for Play services' TaskCompletionSource, failed with an ApiException when the connection changes.
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.ApiException;

public interface TaskCompletionSource {
    void trySetException(ApiException result);
}
