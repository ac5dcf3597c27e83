// Stand-in for Flutter's MethodChannel (two-argument constructor, StandardMethodCodec) and
// BasicMessageChannel (with a codec): decode what the Dart side sends, hand it on, encode the reply.
package io.flutter.plugin.common;

import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;

public class MethodChannelMergedRoles {
    private final DartExecutor messenger;
    private final String name;
    private final MessageCodec codec;

    public MethodChannelMergedRoles(DartExecutor messenger, String name) {
        this(messenger, name, null, null);
    }

    public MethodChannelMergedRoles(DartExecutor messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sets (null removes) the handler of this message channel. */
    public void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            try {
                handler.onMessage(codec.decodeMessage(message), value -> reply.reply(codec.encodeMessage(value)));
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + name, "Failed to handle message", e);
                reply.reply(null);
            }
        });
    }

    /** Sets (null removes) the handler of this method channel; a thrown exception is an error reply. */
    public void setMethodCallHandler(MethodChannel$MethodCallHandler handler) {
        StandardMethodCodec methods = StandardMethodCodec.INSTANCE;
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = methods.decodeMethodCall(message);
            try {
                handler.onMethodCall(new MethodChannel$Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(methods.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void error(String code, String errorMessage, Object details) {
                        reply.reply(methods.encodeErrorEnvelope(code, errorMessage, details));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                }, call);
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                reply.reply(methods.encodeErrorEnvelope("error", e.getMessage(), Log.getStackTraceString(e)));
            }
        });
    }
}
