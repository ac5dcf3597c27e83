/*
 * Runs on the activity's handler to act on one service for the discovery listeners. Action 0
 * reports a lost service, action 1 puts the service back at the head of the pending queue after a
 * failed resolve, and any other action reports a resolved service with its address, port and TXT
 * records. Events go to the activity's Flutter event sink as maps keyed by "method"; when no sink
 * is set, they are dropped. The retry and resolved branches both clear the resolving flag and call
 * resolveNextService so the queue keeps moving.
 */
package app.backup;

import android.net.nsd.NsdServiceInfo;

import com.belsalor.nasclient.MainActivity;

import io.flutter.plugin.common.EventChannel$EventSink;

import java.net.InetAddress;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class ServiceEventTask implements Runnable {
    public final int action;
    public final MainActivity activity;
    public final NsdServiceInfo serviceInfo;

    public ServiceEventTask(MainActivity mainActivity, NsdServiceInfo nsdServiceInfo, int action) {
        this.action = action;
        this.activity = mainActivity;
        this.serviceInfo = nsdServiceInfo;
    }

    @Override
    public final void run() {
        String hostAddress;
        switch (this.action) {
            case 0:
                // report a lost service
                EventChannel$EventSink eventSink = this.activity.eventSink;
                if (eventSink != null) {
                    eventSink.success(MapsKt.mapOf(new Pair("method", "onServiceLost"), new Pair("name", this.serviceInfo.getServiceName()), new Pair("serviceType", this.serviceInfo.getServiceType())));
                    break;
                }
                break;
            case 1:
                // queue the service again for another resolve attempt
                MainActivity retryActivity = this.activity;
                retryActivity.resolving = false;
                // addFirst puts the retried service ahead of any found meanwhile, which
                // NsdDiscoveryListener appends to the tail.
                retryActivity.pendingServices.addFirst(this.serviceInfo);
                retryActivity.resolveNextService();
                break;
            default:
                // report a resolved service, then continue with the queue
                MainActivity foundActivity = this.activity;
                EventChannel$EventSink foundSink = foundActivity.eventSink;
                if (foundSink != null) {
                    Pair methodPair = new Pair("method", "onServiceFound");
                    NsdServiceInfo nsdServiceInfo = this.serviceInfo;
                    Pair namePair = new Pair("name", nsdServiceInfo.getServiceName());
                    InetAddress host = nsdServiceInfo.getHost();
                    // A service with no host still gets reported, with a null host value.
                    if (host != null) {
                        hostAddress = host.getHostAddress();
                    } else {
                        hostAddress = null;
                    }
                    Pair hostPair = new Pair("host", hostAddress);
                    Pair portPair = new Pair("port", nsdServiceInfo.getPort());
                    Pair serviceTypePair = new Pair("serviceType", nsdServiceInfo.getServiceType());
                    Map<String, byte[]> attributes = nsdServiceInfo.getAttributes();
                    Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                    // mapCapacity sizes the map for the attribute count so it is not resized while
                    // it fills.
                    LinkedHashMap txtRecords = new LinkedHashMap(MapsKt.mapCapacity(attributes.size()));
                    Iterator<Map.Entry<String, byte[]>> it = attributes.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = it.next();
                        Object key = entry.getKey();
                        byte[] value = (byte[]) entry.getValue();
                        // TXT values are decoded as UTF-8, and a key with a null value maps to an
                        // empty string, so the map holds no nulls.
                        txtRecords.put(key, value != null ? new String(value, Charsets.UTF_8) : "");
                    }
                    foundSink.success(MapsKt.mapOf(methodPair, namePair, hostPair, portPair, serviceTypePair, new Pair("txtRecords", txtRecords)));
                }
                // This runs even when no sink is set, so a resolve that nobody observes still lets
                // the next queued service go ahead.
                foundActivity.resolving = false;
                foundActivity.resolveNextService();
                break;
        }
    }
}
