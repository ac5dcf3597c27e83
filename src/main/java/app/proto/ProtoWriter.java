/*
 * Writes values in protobuf wire format to an output stream, acting as the context that registered
 * ObjectEncoders call back into. encodeObject picks the wire form from the value's runtime type
 * and writes a key of (field number << 3) | wire type before each value. encodeNested runs a
 * nested encoder twice: once into a byte counter to learn the length prefix, then into the real
 * stream. Because output is swapped during counting and valueContext is one shared object, calls
 * on one writer must not overlap.
 */
package app.proto;

import app.common.PropertyMaps;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

public final class ProtoWriter implements ObjectEncoderContext {
  /**
   * Field number 1 with default int encoding; MapEntryEncoder writes each entry's key under it,
   * just as it writes the value under VALUE_FIELD, number 2.
   */
  public static final FieldDescriptor KEY_FIELD;
  public static final MapEntryEncoder MAP_ENTRY_ENCODER;
  public static final FieldDescriptor VALUE_FIELD;
  public static final Charset UTF8_CHARSET;
  /**
   * This single context is handed to every value encoder, and encodeObject overwrites its settings
   * before each use.
   */
  public final FieldValueContext valueContext = new FieldValueContext(this, 0);
  public final HashMap valueEncoders;
  public OutputStream output;
  public final ObjectEncoder fallbackEncoder;
  public final HashMap objectEncoders;

  static {
    IntEncodingKind encoding = IntEncodingKind.DEFAULT;
    HashMap keyProperties = PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(1, encoding));
    KEY_FIELD = new FieldDescriptor("key", PropertyMaps.immutableProperties(keyProperties));
    HashMap valueProperties = PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(2, encoding));
    VALUE_FIELD = new FieldDescriptor("value", PropertyMaps.immutableProperties(valueProperties));
    MAP_ENTRY_ENCODER = new MapEntryEncoder(0);
    UTF8_CHARSET = Charset.forName("UTF-8");
  }

  public ProtoWriter(
      ByteArrayOutputStream output, HashMap objectEncoders, HashMap valueEncoders, ObjectEncoder fallbackEncoder) {
    this.output = output;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Reads the tag from the field's ConfigAnnotation, and a field without one raises
   * EncodingException.
   */
  public static int getFieldNumber(FieldDescriptor field) {
    ConfigAnnotation config = (ConfigAnnotation) field.properties.get(ConfigAnnotation.class);
    if (config != null) {
      return ((FieldConfig) config).tag;
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  public final void encodeNested(ObjectEncoder encoder, FieldDescriptor field, Object value, boolean skipDefault)
      throws IOException {
    // First pass only counts the bytes to get the length prefix.
    ByteCountingStream counter = new ByteCountingStream(0);
    counter.byteCount = 0L;
    long size;
    try {
      // Output points at the counter, so the first encode writes nothing real. The finally block
      // restores it even when the encoder throws; otherwise later writes would go into the
      // counter.
      OutputStream realOutput = this.output;
      this.output = counter;
      try {
        encoder.encode(value, this);
      } finally {
        this.output = realOutput;
      }
      size = counter.byteCount;
    } catch (Throwable error) {
      // On failure the counter is still closed, and any error from closing is attached to the
      // original error as suppressed.
      try {
        counter.close();
      } catch (Throwable closeError) {
        error.addSuppressed(closeError);
      }
      throw error;
    }
    counter.close();
    // With skipDefault on, an empty nested message writes nothing; with it off, it writes a key
    // followed by length 0.
    if (skipDefault && size == 0L) {
      return;
    }
    // Wire type 2 marks a length-delimited value: for field 3 the key is (3 << 3) | 2 = 26.
    writeVarint32((getFieldNumber(field) << 3) | 2);
    writeVarint64(size);
    // This second pass writes for real; the encoder must produce the same bytes both times or the
    // length prefix will not match.
    encoder.encode(value, this);
  }

  public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
    if (!skipDefault || value != 0) {
      ConfigAnnotation config = (ConfigAnnotation) field.properties.get(ConfigAnnotation.class);
      if (config != null) {
        FieldConfig fieldConfig = (FieldConfig) config;
        int tag = fieldConfig.tag;
        // The branch is chosen by the IntEncodingKind constant's declaration position, so
        // reordering that enum changes the bytes written.
        int ordinal = fieldConfig.intEncoding.ordinal();
        if (ordinal == 0) {
          writeVarint32(tag << 3);
          // A negative int takes five bytes because writeVarint32 shifts only 32 bits: -1 gives FF
          // FF FF FF 0F.
          writeVarint32(value);
        } else if (ordinal == 1) {
          // zigzag encoding
          writeVarint32(tag << 3);
          // Maps signed values to unsigned ones so that small magnitudes stay short: 0→0, -1→1,
          // 1→2, -2→3.
          writeVarint32((value >> 31) ^ (value + value));
        } else if (ordinal == 2) {
          // Wire type 5 is a fixed 32-bit value written as four little-endian bytes; the long form
          // uses wire type 1 and eight bytes.
          writeVarint32((tag << 3) | 5);
          this.output.write(
              ByteBuffer.allocate(4)
                  .order(ByteOrder.LITTLE_ENDIAN)
                  .putInt(value)
                  .array());
        }
      } else {
        throw new EncodingException("Field has no @Protobuf config");
      }
    }
  }

  public final void encodeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
    if (!skipDefault || value != 0L) {
      ConfigAnnotation config = (ConfigAnnotation) field.properties.get(ConfigAnnotation.class);
      if (config != null) {
        FieldConfig fieldConfig = (FieldConfig) config;
        int tag = fieldConfig.tag;
        int ordinal = fieldConfig.intEncoding.ordinal();
        if (ordinal == 0) {
          writeVarint32(tag << 3);
          writeVarint64(value);
        } else if (ordinal == 1) {
          // zigzag encoding
          writeVarint32(tag << 3);
          writeVarint64((value >> 63) ^ (value + value));
        } else if (ordinal == 2) {
          writeVarint32((tag << 3) | 1);
          this.output.write(
              ByteBuffer.allocate(8)
                  .order(ByteOrder.LITTLE_ENDIAN)
                  .putLong(value)
                  .array());
        }
      } else {
        throw new EncodingException("Field has no @Protobuf config");
      }
    }
  }

  // Base-128 varint, low groups first.
  public final void writeVarint32(int value) throws IOException {
    // Example: 300 writes 0xAC, which is its low seven bits (44) plus the continuation bit (128),
    // then 0x02, which is 300 >>> 7.
    while ((value & -128) != 0) {
      this.output.write((value & 127) | 128);
      // The unsigned shift also brings negative values down to zero, so the loop always ends.
      value >>>= 7;
    }
    this.output.write(value & 127);
  }

  public final void writeVarint64(long value) throws IOException {
    // A negative long always takes the full ten bytes.
    while (((-128 & value) != 0)) {
      this.output.write(((int) value & 127) | 128);
      value >>>= 7;
    }
    this.output.write(((int) value) & 127);
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
    // skipDefault is on, so zeros, false, empty strings, empty byte arrays and empty nested
    // messages write nothing.
    encodeObject(field, value, true);
    return this;
  }

  @Override
  public final ObjectEncoderContext a(FieldDescriptor field, long value) throws IOException {
    encodeLong(field, value, true);
    return this;
  }

  /**
   * Null writes nothing. Collection elements repeat the field with skipDefault off, so zeros
   * inside them are kept. objectEncoders take precedence over valueEncoders. Types with no match
   * go to fallbackEncoder as a nested message.
   */
  public final void encodeObject(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
    if (value != null) {
      if (value instanceof CharSequence) {
        CharSequence text = (CharSequence) value;
        if (skipDefault && text.length() == 0) {
          return;
        }
        writeVarint32((getFieldNumber(field) << 3) | 2);
        // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
        byte[] bytes = text.toString().getBytes(UTF8_CHARSET);
        writeVarint32(bytes.length);
        this.output.write(bytes);
      } else if (value instanceof Collection) {
        Iterator it = ((Collection) value).iterator();
        while (it.hasNext()) {
          encodeObject(field, it.next(), false);
        }
      } else if (value instanceof Map) {
        Iterator it = ((Map) value).entrySet().iterator();
        while (it.hasNext()) {
          // Each entry becomes a nested key-value message, and with skipDefault off an entry is
          // kept even when it encodes to nothing.
          encodeNested(
              MAP_ENTRY_ENCODER,
              field,
              (Map.Entry<?, ?>) it.next(),
              false);
        }
      } else if (value instanceof Double) {
        double doubleValue = (Double) value;
        // -0.0 compares equal to 0.0, so it is also skipped when skipDefault is on.
        if (!skipDefault || doubleValue != 0.0d) {
          writeVarint32((getFieldNumber(field) << 3) | 1);
          this.output.write(
              ByteBuffer.allocate(8)
                  .order(ByteOrder.LITTLE_ENDIAN)
                  .putDouble(doubleValue)
                  .array());
        }
      } else if (value instanceof Float) {
        float floatValue = (Float) value;
        if (!skipDefault || floatValue != 0.0f) {
          writeVarint32((getFieldNumber(field) << 3) | 5);
          this.output.write(
              ByteBuffer.allocate(4)
                  .order(ByteOrder.LITTLE_ENDIAN)
                  .putFloat(floatValue)
                  .array());
        }
      } else if (value instanceof Number) {
        // Other Number types go through longValue, so a BigDecimal of 2.7 is written as 2.
        encodeLong(field, ((Number) value).longValue(), skipDefault);
      } else if (value instanceof Boolean) {
        encodeInt(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
      } else if (value instanceof byte[]) {
        byte[] bytes = (byte[]) value;
        if (!skipDefault || bytes.length != 0) {
          writeVarint32((getFieldNumber(field) << 3) | 2);
          writeVarint32(bytes.length);
          this.output.write(bytes);
        }
      } else {
        // Lookups use the exact runtime class, so a subclass of a registered type does not match
        // that type's encoder.
        ObjectEncoder encoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
        if (encoder != null) {
          encodeNested(encoder, field, value, skipDefault);
          return;
        }
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
          FieldValueContext context = this.valueContext;
          // The shared context is reset for this field first; otherwise the previous call's
          // settings would carry over.
          context.encoded = false;
          context.field = field;
          context.skipDefault = skipDefault;
          valueEncoder.encode(value, context);
        } else if (value instanceof NumberedEnum) {
          // Enums always pass skipDefault as true, so a number or ordinal of 0 writes nothing,
          // even inside a collection.
          encodeInt(field, ((NumberedEnum) value).number(), true);
        } else if (value instanceof Enum) {
          encodeInt(field, ((Enum) value).ordinal(), true);
        } else {
          encodeNested(this.fallbackEncoder, field, value, skipDefault);
        }
      }
    }
  }
}
