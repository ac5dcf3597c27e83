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

/**
 * Runs on the activity's handler. Action 0 reports a lost service, 1 requeues it after a failed
 * resolve, and any other value reports a resolved service.
 */
public final class ServiceEventTask implements Runnable {
    public final int action;
    public final MainActivity activity;
    public final NsdServiceInfo serviceInfo;

    public ServiceEventTask(MainActivity mainActivity, NsdServiceInfo nsdServiceInfo, int i) {
        this.action = i;
        this.activity = mainActivity;
        this.serviceInfo = nsdServiceInfo;
    }

    @Override
    public final void run() {
        String hostAddress;
        switch (this.action) {
            case 0:
                // report a lost service
                MainActivity mainActivity = this.activity;
                EventChannel$EventSink eventSink = mainActivity.eventSink;
                // With no event sink, the loss is not reported.
                if (eventSink != null) {
                    eventSink.success(MapsKt.mapOf(new Pair("method", "onServiceLost"), new Pair("name", this.serviceInfo.getServiceName()), new Pair("serviceType", this.serviceInfo.getServiceType())));
                    break;
                }
                break;
            case 1:
                // queue the service again for another resolve attempt
                MainActivity mainActivity2 = this.activity;
                mainActivity2.resolving = false;
                // addFirst puts the retried service ahead of services found since, so it is
                // resolved next.
                mainActivity2.pendingServices.addFirst(this.serviceInfo);
                mainActivity2.resolveNextService();
                break;
            default:
                // report a resolved service, then continue with the queue
                MainActivity mainActivity3 = this.activity;
                EventChannel$EventSink eventSink2 = mainActivity3.eventSink;
                // Without a sink the found event is dropped, but the queue still advances below.
                if (eventSink2 != null) {
                    Pair namePair = new Pair("method", "onServiceFound");
                    NsdServiceInfo nsdServiceInfo = this.serviceInfo;
                    Pair namePair2 = new Pair("name", nsdServiceInfo.getServiceName());
                    InetAddress host = nsdServiceInfo.getHost();
                    // An unresolved host is sent as a null "host" value.
                    if (host != null) {
                        hostAddress = host.getHostAddress();
                    } else {
                        hostAddress = null;
                    }
                    Pair namePair3 = new Pair("host", hostAddress);
                    Pair namePair4 = new Pair("port", nsdServiceInfo.getPort());
                    Pair namePair5 = new Pair("serviceType", nsdServiceInfo.getServiceType());
                    Map<String, byte[]> attributes = nsdServiceInfo.getAttributes();
                    Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                    // LinkedHashMap keeps the attributes' iteration order in the reported map.
                    LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(attributes.size()));
                    Iterator<Map.Entry<String, byte[]>> it = attributes.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Object key = entry.getKey();
                        byte[] value = (byte[]) entry.getValue();
                        // TXT values are decoded as UTF-8. A key with a null value, for example a
                        // bare flag, is reported with "".
                        linkedHashMap.put(key, value != null ? new String(value, Charsets.UTF_8) : "");
                    }
                    eventSink2.success(MapsKt.mapOf(namePair, namePair2, namePair3, namePair4, namePair5, new Pair("txtRecords", linkedHashMap)));
                }
                // This runs whether or not an event was sent, so one missing sink does not stall
                // resolution.
                mainActivity3.resolving = false;
                mainActivity3.resolveNextService();
                break;
        }
    }
}
