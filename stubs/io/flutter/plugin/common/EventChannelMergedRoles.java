// Stand-in for Flutter's EventChannel (R8-merged name: other roles add their own members):
// the Dart side's "listen"/"cancel" calls drive the StreamHandler; its sink sends event envelopes.
package io.flutter.plugin.common;

import android.util.Log;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EventInternal$Builder;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore$Function;
import com.google.android.exoplayer2.upstream.HttpDataSource$RequestProperties;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public class EventChannelMergedRoles implements SQLiteEventStore$Function {
    public DartExecutor messenger;
    public String name;
    /** Settings-queue role: the sent configurations (a ConcurrentLinkedQueue of SettingsChannel.ConfigurationQueue.SentConfiguration). */
    public Object U_3;
    /** Event-cursor role: the list loaded events go to, and their transport context. */
    private List<PersistedEvent> loadedEvents;
    private TransportContext transportContext;

    /** Settings-queue role (Flutter's SettingsChannel.ConfigurationQueue), starting empty. */
    public EventChannelMergedRoles() {
        this.U_3 = new ConcurrentLinkedQueue();
    }

    /** Event-cursor role (kind 15): apply adds each row of an events cursor to events. */
    public EventChannelMergedRoles(Object eventStore, Object events, Object transportContext, int kind) {
        this.loadedEvents = (List<PersistedEvent>) events;
        this.transportContext = (TransportContext) transportContext;
    }

    /** Event-cursor role: reads _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code. */
    @Override
    public Object apply(Object input) {
        android.database.Cursor cursor = (android.database.Cursor) input;
        while (cursor.moveToNext()) {
            EventInternal$Builder builder = new EventInternal$Builder();
            builder.transportName = cursor.getString(1);
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            String encoding = cursor.getString(4);
            builder.encoding = encoding == null ? SQLiteEventStore.PROTOBUF_ENCODING : new Encoding(encoding);
            builder.payload = cursor.getBlob(5);
            builder.code = cursor.isNull(6) ? null : cursor.getInt(6);
            loadedEvents.add(new PersistedEvent(cursor.getLong(0), transportContext, builder.build()));
        }
        return null;
    }

    /** OkHttp data-source factory role (ExoPlayer's OkHttpDataSource.Factory): the client media is read through. */
    public okhttp3.OkHttpClient callFactory;
    /** OkHttp data-source factory role: the user agent. */
    public Object userAgent;

    /** OkHttp data-source factory role; U_3 holds its request properties (an HttpDataSource.RequestProperties). */
    public EventChannelMergedRoles(okhttp3.OkHttpClient callFactory) {
        this.callFactory = callFactory;
        this.U_3 = new HttpDataSource$RequestProperties();
    }

    public EventChannelMergedRoles(DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets (null removes) the stream handler. */
    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        StandardMethodCodec methods = StandardMethodCodec.INSTANCE;
        AtomicReference<EventChannel$EventSink> activeSink = new AtomicReference<>();
        messenger.setMessageHandler(name, (message, reply) -> {
            MethodCall call = methods.decodeMethodCall(message);
            if (call.method.equals("listen")) {
                // A new listen ends the stream before it, as in Flutter.
                if (activeSink.getAndSet(null) != null) {
                    handler.onCancel(null);
                }
                EventChannel$EventSink sink = new Sink(activeSink);
                activeSink.set(sink);
                try {
                    handler.onListen(call.arguments, sink);
                    reply.reply(methods.encodeSuccessEnvelope(null));
                } catch (RuntimeException e) {
                    activeSink.set(null);
                    Log.e("EventChannel#" + name, "Failed to open event stream", e);
                    reply.reply(methods.encodeErrorEnvelope("error", e.getMessage(), null));
                }
            } else if (call.method.equals("cancel")) {
                if (activeSink.getAndSet(null) == null) {
                    reply.reply(methods.encodeErrorEnvelope("error", "No active stream to cancel", null));
                    return;
                }
                try {
                    handler.onCancel(call.arguments);
                    reply.reply(methods.encodeSuccessEnvelope(null));
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + name, "Failed to close event stream", e);
                    reply.reply(methods.encodeErrorEnvelope("error", e.getMessage(), null));
                }
            } else {
                reply.reply(null);
            }
        });
    }

    /** Sends while it is the channel's active sink and the stream has not ended. */
    private final class Sink implements EventChannel$EventSink {
        private final AtomicReference<EventChannel$EventSink> activeSink;
        private boolean ended;

        Sink(AtomicReference<EventChannel$EventSink> activeSink) {
            this.activeSink = activeSink;
        }

        @Override
        public void success(Object event) {
            if (!ended && activeSink.get() == this) {
                messenger.send(name, StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(event), null);
            }
        }

        @Override
        public void error(String code, String message, Object details) {
            if (!ended && activeSink.get() == this) {
                messenger.send(name, StandardMethodCodec.INSTANCE.encodeErrorEnvelope(code, message, details), null);
            }
        }

        @Override
        public void endOfStream() {
            if (!ended && activeSink.get() == this) {
                ended = true;
                messenger.send(name, null, null);
            }
        }
    }
}
