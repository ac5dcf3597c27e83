// Stand-in for Flutter's DartExecutor (BinaryMessenger): carries message bytes between the
// platform handlers and a Dart side played from Java (tests, the start example).
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger$BinaryMessageHandler;
import io.flutter.plugin.common.BinaryMessenger$BinaryReply;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class DartExecutor {
    private final Map<String, BinaryMessenger$BinaryMessageHandler> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, BinaryMessenger$BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();

    public void setMessageHandler(String channel, BinaryMessenger$BinaryMessageHandler handler) {
        put(platformHandlers, channel, handler);
    }

    /** Platform to Dart: to the handler a Dart-side listener set; with none, callback gets null. */
    public void send(String channel, ByteBuffer message, BinaryMessenger$BinaryReply callback) {
        // Runs the Dart-side handler at once on the caller's thread, whereas Flutter hands the
        // bytes to the engine and the reply comes later, so here a handler that replies at once
        // completes callback before send returns.
        deliver(dartHandlers.get(channel), message, callback);
    }

    /**
     * setDartHandler and the methods after it, up to cancel, exist only in this stub and let Java
     * code play the Dart side; Flutter's DartExecutor has none of them.
     */
    public void setDartHandler(String channel, BinaryMessenger$BinaryMessageHandler handler) {
        put(dartHandlers, channel, handler);
    }

    public void sendFromDart(String channel, ByteBuffer message, BinaryMessenger$BinaryReply callback) {
        deliver(platformHandlers.get(channel), message, callback);
    }

    public Set<String> channels() {
        return new TreeSet<>(platformHandlers.keySet());
    }

    public CompletableFuture<Object> invokeMethodAsync(String channel, String method, Object arguments) {
        StandardMethodCodec codec = StandardMethodCodec.INSTANCE;
        return request(channel, codec.encodeMethodCall(new MethodCall(method, arguments)), reply -> {
            if (reply == null) {
                throw new FlutterException("notImplemented", "No implementation found for method " + method + " on channel " + channel, null);
            }
            return codec.decodeEnvelope(reply);
        });
    }

    public Object invokeMethod(String channel, String method, Object arguments) {
        return now(invokeMethodAsync(channel, method, arguments));
    }

    public CompletableFuture<Object> sendMessageAsync(String channel, Object message, MessageCodec codec) {
        return request(channel, codec.encodeMessage(message), codec::decodeMessage);
    }

    public Object sendMessage(String channel, Object message, MessageCodec codec) {
        return now(sendMessageAsync(channel, message, codec));
    }

    /** Listens on an event channel: the live list gets each event (an error as a FlutterException). */
    public List<Object> listen(String channel, Object arguments) {
        List<Object> events = Collections.synchronizedList(new ArrayList<>());
        setDartHandler(channel, (message, reply) -> {
            if (message != null) {
                try {
                    events.add(StandardMethodCodec.INSTANCE.decodeEnvelope(message));
                } catch (FlutterException e) {
                    events.add(e);
                }
            }
            reply.reply(null);
        });
        invokeMethod(channel, "listen", arguments);
        return events;
    }

    public void cancel(String channel, Object arguments) {
        setDartHandler(channel, null);
        invokeMethod(channel, "cancel", arguments);
    }

    private interface Decoder {
        Object decode(ByteBuffer reply);
    }

    private CompletableFuture<Object> request(String channel, ByteBuffer message, Decoder decoder) {
        CompletableFuture<Object> future = new CompletableFuture<>();
        if (!platformHandlers.containsKey(channel)) {
            future.completeExceptionally(new IllegalStateException("No handler on channel " + channel));
            return future;
        }
        sendFromDart(channel, message, reply -> {
            try {
                future.complete(decoder.decode(reply));
            } catch (RuntimeException e) {
                future.completeExceptionally(e);
            }
        });
        return future;
    }

    private static Object now(CompletableFuture<Object> future) {
        // Works only because delivery here is synchronous: a platform handler that replies later
        // leaves the future pending, and this throws.
        if (!future.isDone()) {
            throw new IllegalStateException("No reply yet");
        }
        try {
            return future.join();
        } catch (CompletionException e) {
            throw (RuntimeException) e.getCause();
        }
    }

    private static void put(Map<String, BinaryMessenger$BinaryMessageHandler> handlers, String channel, BinaryMessenger$BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Hands the receiver its own copy of the bytes; a reply is taken once, as in Flutter. */
    private static void deliver(BinaryMessenger$BinaryMessageHandler handler, ByteBuffer message, BinaryMessenger$BinaryReply callback) {
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        AtomicBoolean done = new AtomicBoolean();
        BinaryMessenger$BinaryReply reply = bytes -> {
            if (done.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted");
            }
            if (callback != null) {
                callback.reply(copy(bytes));
            }
        };
        try {
            handler.onMessage(copy(message), reply);
        } catch (RuntimeException e) {
            Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
            if (!done.get()) {
                reply.reply(null);
            }
        }
    }

    private static ByteBuffer copy(ByteBuffer bytes) {
        if (bytes == null) {
            return null;
        }
        ByteBuffer copy = ByteBuffer.allocateDirect(bytes.remaining());
        copy.put(bytes.duplicate()).flip();
        return copy;
    }
}
