// Stand-in for Flutter's StandardMethodCodec: method calls and their success/error envelopes.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A call is the method name then its arguments; an envelope is 0 and a value, or 1 and an error. */
public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    /**
     * Always the shared StandardMessageCodec in this stub, whereas Flutter's class takes its
     * message codec through a public constructor.
     */
    private final StandardMessageCodec values = StandardMessageCodec.INSTANCE;

    public ByteBuffer encodeMethodCall(MethodCall call) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        values.writeValue(stream, call.method);
        values.writeValue(stream, call.arguments);
        return StandardMessageCodec.wrap(stream);
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = values.readValue(message);
        Object arguments = values.readValue(message);
        if (!(method instanceof String) || message.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new MethodCall((String) method, arguments);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0);
        values.writeValue(stream, result);
        return StandardMessageCodec.wrap(stream);
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(1);
        values.writeValue(stream, code);
        values.writeValue(stream, message);
        values.writeValue(stream, details);
        return StandardMessageCodec.wrap(stream);
    }

    /** The success value, or throws the error as a FlutterException. */
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        byte flag = envelope.get();
        if (flag == 0) {
            Object result = values.readValue(envelope);
            if (!envelope.hasRemaining()) {
                return result;
            }
        } else if (flag == 1) {
            Object code = values.readValue(envelope);
            Object message = values.readValue(envelope);
            Object details = values.readValue(envelope);
            if (code instanceof String && (message == null || message instanceof String)
                    && !envelope.hasRemaining()) {
                throw new FlutterException((String) code, (String) message, details);
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }
}
