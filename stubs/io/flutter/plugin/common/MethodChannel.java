// Stand-in for Flutter's MethodChannel (StandardMethodCodec): decodes the method calls the Dart side
// sends, hands them on, encodes the result.
package io.flutter.plugin.common;

import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;

public class MethodChannel {
    private final DartExecutor messenger;
    private final String name;

    /**
     * No invokeMethod and a fixed StandardMethodCodec, unlike Flutter's MethodChannel.
     */
    public MethodChannel(DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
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
                // The stack trace goes in details here; Flutter passes null details and sends the
                // trace as a separate envelope field.
                reply.reply(methods.encodeErrorEnvelope("error", e.getMessage(), Log.getStackTraceString(e)));
            }
        });
    }
}
