/*
 * Handles the result of resolving one discovered service, tracked under serviceKey in the
 * activity's resolveAttempts map. On success it clears that count and posts a ServiceEventTask
 * with action 2, which reports the service and moves the queue on. On failure it either schedules
 * a delayed retry or gives up and moves to the next queued service.
 */
package app.backup;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.util.Log;

import com.belsalor.nasclient.MainActivity;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NsdResolveListener implements NsdManager.ResolveListener {
    public final MainActivity activity;
    public final String serviceKey;

    public NsdResolveListener(MainActivity mainActivity, String key) {
        this.activity = mainActivity;
        this.serviceKey = key;
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "serviceInfo");
        MainActivity mainActivity = this.activity;
        Handler handler = mainActivity.handler;
        Log.e(mainActivity.logTag, "NSD resolve failed for " + nsdServiceInfo.getServiceName() + ": error " + errorCode);
        LinkedHashMap resolveAttempts = mainActivity.resolveAttempts;
        String key = this.serviceKey;
        Integer storedAttempts = (Integer) resolveAttempts.get(key);
        // A missing entry counts as zero attempts, so the first failure schedules attempt 1.
        int attempts = storedAttempts != null ? storedAttempts.intValue() : 0;
        if (attempts < mainActivity.maxResolveAttempts) {
            // retry with a delay that grows with each attempt
            int nextAttempt = attempts + 1;
            resolveAttempts.put(key, Integer.valueOf(nextAttempt));
            // The delay is nextAttempt times 200 ms: with maxResolveAttempts of 3, retries wait
            // 200, 400 and 600 ms, and the fourth failure takes the else branch.
            handler.postDelayed(new ServiceEventTask(mainActivity, nsdServiceInfo, 1), nextAttempt * 200L);
        } else {
            // Dropping the count lets a later discovery of the same key start again from zero.
            resolveAttempts.remove(key);
            handler.post(new DiscoveryResetTask(mainActivity, 1));
        }
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "resolvedInfo");
        MainActivity mainActivity = this.activity;
        Log.d(mainActivity.logTag, "NSD service resolved: " + nsdServiceInfo.getServiceName() + ", host: " + nsdServiceInfo.getHost() + ", port: " + nsdServiceInfo.getPort());
        // Clearing the count on success keeps a stale tally from shortening a later resolve of the
        // same key.
        mainActivity.resolveAttempts.remove(this.serviceKey);
        mainActivity.handler.post(new ServiceEventTask(mainActivity, nsdServiceInfo, 2));
    }
}
