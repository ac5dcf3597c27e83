/*
 * Receives network service discovery callbacks and forwards them to the activity. Start, stop and
 * failure callbacks are only logged under the activity's log tag. A found service is appended to
 * the activity's pending queue and resolution is requested at once. A lost service is posted to
 * the activity's handler as a ServiceEventTask with action 0, which reports it to the Flutter
 * event sink.
 */
package app.backup;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.belsalor.nasclient.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NsdDiscoveryListener implements NsdManager.DiscoveryListener {
    public final MainActivity activity;

    public NsdDiscoveryListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDiscoveryStarted(String regType) {
        Intrinsics.checkNotNullParameter(regType, "regType");
        Log.d(this.activity.logTag, "NSD discovery started for: " + regType);
    }

    @Override
    public final void onDiscoveryStopped(String serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        Log.d(this.activity.logTag, "NSD discovery stopped for: " + serviceType);
    }

    @Override
    public final void onServiceFound(NsdServiceInfo nsdServiceInfo) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "service");
        MainActivity mainActivity = this.activity;
        Log.d(mainActivity.logTag, "NSD service found: " + nsdServiceInfo.getServiceName() + ", type: " + nsdServiceInfo.getServiceType());
        // Found services go to the tail in arrival order, while ServiceEventTask action 1 puts a
        // failed one back at the head, so a retried service is resolved before newer ones.
        mainActivity.pendingServices.addLast(nsdServiceInfo);
        mainActivity.resolveNextService();
    }

    @Override
    public final void onServiceLost(NsdServiceInfo nsdServiceInfo) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "service");
        MainActivity mainActivity = this.activity;
        Log.d(mainActivity.logTag, "NSD service lost: " + nsdServiceInfo.getServiceName());
        // The loss is posted rather than reported here, so the event sink is only touched from the
        // handler, as for resolved services.
        mainActivity.handler.post(new ServiceEventTask(mainActivity, nsdServiceInfo, 0));
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        Log.e(this.activity.logTag, "NSD start discovery failed for " + serviceType + ": error " + errorCode);
    }

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        Log.e(this.activity.logTag, "NSD stop discovery failed for " + serviceType + ": error " + errorCode);
    }
}
