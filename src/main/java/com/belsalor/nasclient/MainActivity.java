/*
 * Wires the Flutter engine to the video plugin and to three app channels, and ties NSD discovery
 * to the discovery stream: discovery starts when the Dart side listens and stops when it cancels.
 * The listeners get this activity and work through its public fields. Found services wait in
 * pendingServices, resolving stops resolves from overlapping, and resolveAttempts holds each
 * service's failure count. Each resolve must end with resolving cleared and resolveNextService
 * called again, or the queue stops draining.
 */
package com.belsalor.nasclient;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import app.backup.NsdDiscoveryListener;
import app.backup.NsdResolveListener;
import app.backup2.BackupController;
import app.thumbnail.FrameExtractor;
import app.video.VideoPlayerPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel$EventSink;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.EventChannel$StreamHandler;
import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * The app's start: registers the plugins and the app's own channels, and runs NSD discovery of
 * NAS servers while the Dart side listens on the discovery channel. Found services are resolved
 * one at a time, in queue order.
 */
public class MainActivity extends FlutterActivity implements EventChannel$StreamHandler {
    public static final String DISCOVERY_CHANNEL = "com.belsalor.nasclient/discovery";
    public static final String BACKUP_CHANNEL = "com.belsalor.nasclient/backup";
    public static final String THUMBNAIL_CHANNEL = "com.belsalor.nasclient/thumbnail";
    /** The DNS-SD service type a NAS announces. */
    public static final String NAS_SERVICE_TYPE = "_nasclient._tcp";

    public final String logTag = "MainActivity";
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Found services go last, retried ones first. */
    public final ConcurrentLinkedDeque<NsdServiceInfo> pendingServices = new ConcurrentLinkedDeque<>();
    /**
     * volatile, so a write from any thread is seen by the next check in resolveNextService.
     */
    public volatile boolean resolving;
    /** Failed resolve attempts by service key. */
    public final LinkedHashMap<String, Integer> resolveAttempts = new LinkedHashMap<>();
    public final int maxResolveAttempts = 3;
    /** The Dart side's discovery events while it listens, else null. */
    public EventChannel$EventSink eventSink;
    private NsdManager nsdManager;
    private NsdDiscoveryListener discoveryListener;

    @Override
    public void configureFlutterEngine(FlutterEngine engine) {
        engine.getPlugins().add(new VideoPlayerPlugin());
        DartExecutor messenger = engine.getDartExecutor();
        // This activity is the stream handler, so onListen and onCancel follow the Dart side
        // subscribing and unsubscribing.
        new EventChannel(messenger, DISCOVERY_CHANNEL).setStreamHandler(this);
        // Gets the application context rather than this activity.
        new MethodChannel(messenger, BACKUP_CHANNEL).setMethodCallHandler(new BackupController(getApplicationContext(), null, 14));
        new MethodChannel(messenger, THUMBNAIL_CHANNEL).setMethodCallHandler(new FrameExtractor());
    }

    @Override
    public void onListen(Object arguments, EventChannel$EventSink events) {
        eventSink = events;
        nsdManager = (NsdManager) getSystemService(Context.NSD_SERVICE);
        // A new listener for each listen, and onCancel stops discovery by naming that same
        // listener.
        discoveryListener = new NsdDiscoveryListener(this);
        nsdManager.discoverServices(NAS_SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    @Override
    public void onCancel(Object arguments) {
        // A cancel with no discovery running skips the stop; on a cancel before any listen,
        // nsdManager is still null.
        if (discoveryListener != null) {
            nsdManager.stopServiceDiscovery(discoveryListener);
            // Cleared so a second cancel does not stop the same discovery twice.
            discoveryListener = null;
        }
        eventSink = null;
    }

    /** Resolves the head of the queue unless a resolve is running or the queue is empty. */
    public synchronized void resolveNextService() {
        // Checked and set under this object's lock, so two callers cannot both pass and start two
        // resolves at once.
        if (resolving || pendingServices.isEmpty()) {
            return;
        }
        // The head is where retried services are pushed, so a retry runs before newly found
        // services.
        NsdServiceInfo service = pendingServices.removeFirst();
        resolving = true;
        // Name, dot, type: a service "NAS1" of type "_nasclient._tcp" gives
        // "NAS1._nasclient._tcp", the key that resolveAttempts counts under.
        String key = service.getServiceName() + "." + service.getServiceType();
        nsdManager.resolveService(service, new NsdResolveListener(this, key));
    }
}
