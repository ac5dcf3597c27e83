/*
 * Tests MainActivity's bridge from NsdManager discovery to the discovery event channel. Listening
 * on the channel starts discovery for NAS_SERVICE_TYPE, and found services are resolved one at a
 * time in arrival order. A resolved service is sent as an onServiceFound map with host, port, type
 * and TXT records; a lost one is sent as onServiceLost. A failed resolve is retried after 200, 400
 * and 600 ms and then skipped, and cancelling the stream stops discovery while the resolve queue
 * keeps moving.
 */
package com.belsalor.nasclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import java.net.InetAddress;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNsdManager;

import io.flutter.embedding.engine.dart.DartExecutor;

/** The test plays the network: it calls the NSD listeners MainActivity registered. */
@RunWith(RobolectricTestRunner.class)
public class NasDiscoveryTest {
    private DartExecutor dart;
    private ShadowNsdManager nsd;
    private List<Object> events;
    private NsdManager.DiscoveryListener discovery;

    @Before
    public void listen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = activity.getFlutterEngine().getDartExecutor();
        // Listening must come first, since discovery exists only while the stream has a listener;
        // after the cancel below there is no discovery listener at all.
        events = dart.listen(MainActivity.DISCOVERY_CHANNEL, null);
        nsd = shadowOf(activity.getSystemService(NsdManager.class));
        discovery = nsd.getDiscoveryListeners(MainActivity.NAS_SERVICE_TYPE).get(0);
    }

    private static NsdServiceInfo service(String name) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType(MainActivity.NAS_SERVICE_TYPE);
        return info;
    }

    /** How many resolves of the service were started. */
    private int resolves(String name) {
        // Listeners are looked up by an equal service info; when none were started the lookup
        // gives null, which counts as 0.
        List<NsdManager.ResolveListener> listeners = nsd.getResolveListeners(service(name));
        return listeners == null ? 0 : listeners.size();
    }

    private NsdManager.ResolveListener lastResolve(String name) {
        // Each retry registers a new listener, so the last one belongs to the current attempt.
        return nsd.getResolveListeners(service(name)).get(resolves(name) - 1);
    }

    private static void idle(long millis) {
        // Advancing the main looper clock runs delayed retries and posted event sends; idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void foundServicesResolveInTurnWithFullEvent() {
        discovery.onServiceFound(service("nas-a"));
        discovery.onServiceFound(service("nas-b"));
        assertEquals(1, resolves("nas-a"));
        // nas-b waits in the queue until nas-a's resolve ends.
        assertEquals(0, resolves("nas-b"));

        NsdServiceInfo resolved = service("nas-a");
        resolved.setHost(InetAddress.getLoopbackAddress());
        resolved.setPort(8443);
        resolved.setAttribute("room", "Büro");
        // A TXT key with no value is sent as an empty string.
        resolved.setAttribute("secure", (String) null);
        lastResolve("nas-a").onServiceResolved(resolved);
        idle(0);
        Map<String, Object> txt = new LinkedHashMap<>();
        txt.put("room", "Büro");
        txt.put("secure", "");
        Map<String, Object> found = new LinkedHashMap<>();
        found.put("method", "onServiceFound");
        found.put("name", "nas-a");
        // The host is sent as its textual address.
        found.put("host", InetAddress.getLoopbackAddress().getHostAddress());
        found.put("port", 8443);
        found.put("serviceType", MainActivity.NAS_SERVICE_TYPE);
        found.put("txtRecords", txt);
        assertEquals(List.of(found), events);

        assertEquals(1, resolves("nas-b"));
        // A resolved service with no host or port still yields an event.
        lastResolve("nas-b").onServiceResolved(service("nas-b"));
        idle(0);
        assertEquals(2, events.size());
        assertEquals("nas-b", ((Map<?, ?>) events.get(1)).get("name"));
    }

    @Test
    public void failedResolveRetriesAfter200400600MsThenSkips() {
        discovery.onServiceFound(service("nas-a"));
        discovery.onServiceFound(service("nas-b"));
        for (int attempt = 1; attempt <= 3; attempt++) {
            lastResolve("nas-a").onResolveFailed(service("nas-a"), NsdManager.FAILURE_INTERNAL_ERROR);
            // After the nth failure the retry comes at n * 200 ms. One millisecond short, no new
            // resolve has started; at the mark, one more has.
            idle(attempt * 200 - 1);
            assertEquals(attempt, resolves("nas-a"));
            idle(1);
            assertEquals(attempt + 1, resolves("nas-a"));
            assertEquals(0, resolves("nas-b"));
        }
        // The fourth failure ends the retries: nas-a stays at four attempts, nas-b starts, and
        // nothing is sent.
        lastResolve("nas-a").onResolveFailed(service("nas-a"), NsdManager.FAILURE_INTERNAL_ERROR);
        idle(1000);
        assertEquals(4, resolves("nas-a"));
        assertEquals(1, resolves("nas-b"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void lostServiceIsReportedAndWithoutListenerNothingIsSentButQueueMoves() {
        discovery.onServiceLost(service("nas-a"));
        idle(0);
        // A lost service is reported by name and type only.
        assertEquals(List.of(Map.of("method", "onServiceLost", "name", "nas-a",
                "serviceType", MainActivity.NAS_SERVICE_TYPE)), events);

        dart.cancel(MainActivity.DISCOVERY_CHANNEL, null);
        // Cancelling the stream unregisters discovery.
        assertNull(nsd.getDiscoveryListeners(MainActivity.NAS_SERVICE_TYPE));
        discovery.onServiceLost(service("nas-a"));
        discovery.onServiceFound(service("nas-c"));
        discovery.onServiceFound(service("nas-d"));
        lastResolve("nas-c").onServiceResolved(service("nas-c"));
        idle(0);
        // With no listener nothing is sent, yet resolving nas-c still starts nas-d.
        assertEquals(1, resolves("nas-d"));
        assertEquals(1, events.size());
    }
}
