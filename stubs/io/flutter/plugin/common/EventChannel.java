// Stand-in for Flutter's EventChannel: the Dart side's "listen"/"cancel" calls drive the
// StreamHandler; its sink sends event envelopes.
package io.flutter.plugin.common;

import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.concurrent.atomic.AtomicReference;

public class EventChannel {
    public DartExecutor messenger;
    public String name;

    /**
     * Always uses StandardMethodCodec; Flutter's EventChannel can also take another codec.
     */
    public EventChannel(DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets (null removes) the stream handler. */
    public void setStreamHandler(EventChannel$StreamHandler handler) {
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
                    // An exception from this onCancel escapes the handler, so the new stream does
                    // not open and the reply is null; Flutter logs it and still opens the new
                    // stream.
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
