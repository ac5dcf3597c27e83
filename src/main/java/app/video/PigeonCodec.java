/*
 * Extends StandardMessageCodec with the video player's messages. writeValue tags each message with
 * a type byte from 128 to 134, then writes its toList fields as an ordinary list. readValueOfType
 * reads that list back and rebuilds the message with its fromList. The switch and the if-chain
 * must map each byte to the same class, and each message's toList and fromList must agree on field
 * order.
 */
package app.video;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The standard codec plus the video player's messages, each written as its type byte and field list.
 * The type bytes follow the Dart package's class names in alphabetical order.
 */
public class PigeonCodec extends StandardMessageCodec {

    /**
     * One shared instance; the class adds no fields of its own.
     */
    public static final PigeonCodec CODEC = new PigeonCodec();

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        // The type byte arrives signed, so the 0x80 written by stream.write(128) reads as -128;
        // casting each label to byte makes the cases match.
        switch (type) {
            case (byte) 128: return CreateMessage.fromList((List) readValue(buffer));
            case (byte) 129: return LoopingMessage.fromList((List) readValue(buffer));
            case (byte) 130: return MixWithOthersMessage.fromList((List) readValue(buffer));
            case (byte) 131: return PlaybackSpeedMessage.fromList((List) readValue(buffer));
            case (byte) 132: return PositionMessage.fromList((List) readValue(buffer));
            case (byte) 133: return TextureMessage.fromList((List) readValue(buffer));
            case (byte) 134: return VolumeMessage.fromList((List) readValue(buffer));
            // Any other byte goes to the standard codec, which decodes its own types.
            default: return super.readValueOfType(type, buffer);
        }
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof CreateMessage) {
            // ByteArrayOutputStream.write keeps only the low 8 bits, so 128 goes out as the single
            // byte 0x80.
            stream.write(128);
            // The fields go back through writeValue, so the list and each element are written with
            // the standard codec's own tags.
            writeValue(stream, ((CreateMessage) value).toList());
        } else if (value instanceof LoopingMessage) {
            stream.write(129);
            writeValue(stream, ((LoopingMessage) value).toList());
        } else if (value instanceof MixWithOthersMessage) {
            stream.write(130);
            writeValue(stream, ((MixWithOthersMessage) value).toList());
        } else if (value instanceof PositionMessage) {
            stream.write(132);
            writeValue(stream, ((PositionMessage) value).toList());
        } else if (value instanceof PlaybackSpeedMessage) {
            stream.write(131);
            writeValue(stream, ((PlaybackSpeedMessage) value).toList());
        } else if (value instanceof TextureMessage) {
            stream.write(133);
            writeValue(stream, ((TextureMessage) value).toList());
        } else if (value instanceof VolumeMessage) {
            stream.write(134);
            writeValue(stream, ((VolumeMessage) value).toList());
        } else {
            // Every other value, including null and plain lists, is written by the standard codec.
            super.writeValue(stream, value);
        }
    }

    /** An integer the Dart side sent (an Integer when small, else a Long) as a Long. */
    static Long toLong(Object value) {
        // Example: 5 arriving as an Integer becomes 5L, and a value past the int range already
        // arrives as a Long. Null stays null, and a non-Number throws ClassCastException.
        return value == null ? null : ((Number) value).longValue();
    }

}
