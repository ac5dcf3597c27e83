package app.proto;

import kotlin.jvm.internal.Intrinsics;

import android.net.NetworkRequest;
import android.util.Log;

public abstract class NetworkRequestFactory {
  public static f1.d buildNetworkRequest(int[] capabilities, int[] transports) {
    NetworkRequest.Builder builder = new NetworkRequest.Builder();
    // A capability the builder rejects is skipped and logged as a warning. Transport types get no
    // such guard, so a rejection there propagates.
    for (int capability : capabilities) {
      try {
        builder.addCapability(capability);
      } catch (IllegalArgumentException err) {
        V0.y_2 logger = V0.y_2.e();
        String tag = f1.d.b;
        String message = "Ignoring adding capability '" + capability + "'";
        // 5 is the warning level
        if (logger.a <= 5) {
          Log.w(tag, message, err);
        }
      }
    }
    for (int transport : transports) {
      builder.addTransportType(transport);
    }
    NetworkRequest networkRequest = builder.build();
    Intrinsics.checkNotNullExpressionValue(networkRequest, "networkRequest.build()");
    return new f1.d(networkRequest);
  }
}
