/*
 * Builds a platform NetworkRequest from capability and transport codes and wraps it in a
 * NetworkRequestCompat.
 */
package app.proto;

import kotlin.jvm.internal.Intrinsics;

import android.net.NetworkRequest;
import android.util.Log;

import androidx.work.Logger;
import androidx.work.impl.utils.NetworkRequestCompat;

public abstract class NetworkRequestFactory {
  public static NetworkRequestCompat buildNetworkRequest(int[] capabilities, int[] transports) {
    NetworkRequest.Builder builder = new NetworkRequest.Builder();
    for (int capability : capabilities) {
      // When the builder rejects a capability, it is logged as a warning and skipped, so the
      // request is built without it.
      try {
        builder.addCapability(capability);
      } catch (IllegalArgumentException err) {
        Logger logger = Logger.get();
        String tag = NetworkRequestCompat.TAG;
        String message = "Ignoring adding capability '" + capability + "'";
        // 5 is the warning level
        if (logger.mLoggingLevel <= 5) {
          Log.w(tag, message, err);
        }
      }
    }
    // Transports have no such guard, so any exception thrown while adding one reaches the caller.
    for (int transport : transports) {
      builder.addTransportType(transport);
    }
    NetworkRequest networkRequest = builder.build();
    Intrinsics.checkNotNullExpressionValue(networkRequest, "networkRequest.build()");
    return new NetworkRequestCompat(networkRequest);
  }
}
