// Stand-in for Flutter's MethodChannel (two-argument constructor, StandardMethodCodec) and
// BasicMessageChannel (with a codec): decode what the Dart side sends, hand it on, encode the reply.
package e1;

import android.util.Log;

import app.backup2.MethodInvocation;

import io.flutter.plugin.common.MessageHandler;
import io.flutter.plugin.common.StandardMethodCodec;

public class i_2 {
    private final Z4.f_2 messenger;
    private final String name;
    private final Z4.m_2 codec;

    public i_2(Z4.f_2 messenger, String name) {
        this(messenger, name, null, null);
    }

    public i_2(Z4.f_2 messenger, String name, Z4.m_2 codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sets (null removes) the handler of this message channel. */
    public void T(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            try {
                handler.onMessage(codec.b(message), value -> reply.a(codec.a(value)));
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + name, "Failed to handle message", e);
                reply.a(null);
            }
        });
    }

    /** Sets (null removes) the handler of this method channel; a thrown exception is an error reply. */
    public void U(Z4.n_2 handler) {
        StandardMethodCodec methods = StandardMethodCodec.INSTANCE;
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodInvocation call = methods.decodeMethodCall(message);
            try {
                handler.x(new Y4.r_2() {
                    @Override
                    public void a(Object result) {
                        reply.a(methods.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void b(String code, String errorMessage, Object details) {
                        reply.a(methods.encodeErrorEnvelope(code, errorMessage, details));
                    }

                    @Override
                    public void c() {
                        reply.a(null);
                    }
                }, call);
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                reply.a(methods.encodeErrorEnvelope("error", e.getMessage(), Log.getStackTraceString(e)));
            }
        });
    }
}
