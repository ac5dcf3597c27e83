/*
 * Drives ProtoWriter into a byte buffer and checks the exact protobuf wire bytes for scalars,
 * collections, maps, nested objects, custom values and numbered enums, then checks the error
 * paths. The writer looks up encoders at write time in the two maps it was built with, so tests
 * register encoders after construction.
 */
package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.common.PropertyMaps;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Test;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

public class ProtoWriterTest {
    /**
     * The wire value of this enum comes from number() and not from its ordinal, so RED must encode
     * as 7.
     */
    enum Color implements NumberedEnum {
        RED;

        @Override
        public int number() {
            return 7;
        }
    }

    static final class Point {
        final int x;

        Point(int x) {
            this.x = x;
        }
    }

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final HashMap objectEncoders = new HashMap();
    private final HashMap valueEncoders = new HashMap();
    private final ProtoWriter writer = new ProtoWriter(out, objectEncoders, valueEncoders, null);

    /**
     * Builds a descriptor whose properties carry a FieldConfig under ConfigAnnotation, which the
     * writer reads to get the tag and the integer encoding.
     */
    private static FieldDescriptor field(int tag, IntEncodingKind kind) {
        return new FieldDescriptor("f", PropertyMaps.immutableProperties(
                PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(tag, kind))));
    }

    private static FieldDescriptor field(int tag) {
        return field(tag, IntEncodingKind.DEFAULT);
    }

    private String written() {
        StringBuilder hex = new StringBuilder();
        for (byte b : out.toByteArray()) {
            hex.append(String.format("%02X ", b));
        }
        out.reset();
        return hex.toString().trim();
    }

    @Test
    public void writesEachWireTypeByteByByte() throws Exception {
        writer.add(field(1), 300);
        // The key byte is the tag shifted left 3 bits OR the wire type, so 1<<3|0 gives 08. 300 as
        // a varint is AC 02, low seven bits first with the continuation bit set.
        assertEquals("08 AC 02", written());
        writer.encodeInt(field(1, IntEncodingKind.SIGNED), -1, true);
        // SIGNED uses zigzag encoding, which maps -1 to 1. FIXED ints use wire type 5 (0D) and
        // four little-endian bytes; FIXED longs use wire type 1 (09) and eight bytes.
        assertEquals("08 01", written());
        writer.encodeInt(field(1, IntEncodingKind.FIXED), 0x01020304, true);
        assertEquals("0D 04 03 02 01", written());
        writer.encodeLong(field(1, IntEncodingKind.FIXED), 2L, true);
        assertEquals("09 02 00 00 00 00 00 00 00", written());

        writer.a(field(2), 150L).add(field(3), 1.0d).add(field(4), 1.0f).add(field(5), "hi")
                .add(field(6), new byte[] {7}).add(field(7), true);
        // 96 01 is 150 as a varint. Doubles and floats are little-endian IEEE values under wire
        // types 1 and 5, and strings and bytes take wire type 2 with a length prefix.
        assertEquals("10 96 01 19 00 00 00 00 00 00 F0 3F 25 00 00 80 3F 2A 02 68 69 32 01 07 38 01", written());

        // Defaults are skipped at the top level but kept inside a Collection.
        writer.add(field(1), 0).a(field(1), 0L).add(field(1), "").add(field(1), false).add(field(1), 0.0d)
                .add(field(1), 0.0f).add(field(1), new byte[0]).add(field(1), null);
        assertEquals("", written());
        writer.add(field(1), Arrays.asList(0, "", false));
        assertEquals("08 00 0A 00 08 00", written());

        // A Map: one nested entry per entry, key field 1 and value field 2.
        writer.add(field(2), Collections.singletonMap("k", 1));
        // Field 2 is length-delimited (12) with 5 bytes: 0A 01 6B is the key string k and 10 01 is
        // the value 1.
        assertEquals("12 05 0A 01 6B 10 01", written());

        // First map: a length-prefixed nested message; second map: through FieldValueContext.
        objectEncoders.put(Point.class, (ObjectEncoder) (value, context) -> ((ObjectEncoderContext) context).add(field(1), ((Point) value).x));
        valueEncoders.put(Character.class, (ValueEncoder) (value, context) -> ((FieldValueContext) context).add("" + value));
        writer.add(field(3), new Point(5)).add(field(4), 'k').add(field(5), Color.RED);
        // Point becomes field 3 (1A) with its own 2-byte body 08 05, the Character encoder writes
        // a one-character string under field 4, and RED writes its number 7 as a varint under
        // field 5.
        assertEquals("1A 02 08 05 22 01 6B 28 07", written());
    }

    @Test
    public void errorPaths() throws Exception {
        FieldDescriptor noConfig = new FieldDescriptor("f", Collections.emptyMap());
        for (Object value : new Object[] {"x", 1, true}) {
            try {
                writer.add(noConfig, value);
                fail();
            } catch (EncodingException e) {
                assertEquals("Field has no @Protobuf config", e.getMessage());
            }
        }

        ObjectEncoder[] encoders = {ThreeFieldSchemaSix.INSTANCE, FourFieldSchema.INSTANCE,
                SixFieldSchema.INSTANCE, ElevenFieldSchema.INSTANCE, FiveFieldSchema.INSTANCE,
                ThreeFieldSchemaOne.INSTANCE, ThreeFieldSchemaTwo.INSTANCE, ThreeFieldSchemaThree.INSTANCE,
                ThreeFieldSchemaFour.INSTANCE, ThreeFieldSchemaFive.INSTANCE, TwoFieldSchemaOne.INSTANCE,
                TwoFieldSchemaTwo.INSTANCE, new MapEntryEncoder(1)};
        // Each listed encoder, given a Point while none is registered, fails with the lookup
        // message that names the class.
        for (ObjectEncoder encoder : encoders) {
            try {
                encoder.encode(new Point(1), writer);
                fail();
            } catch (EncodingException e) {
                assertEquals("Couldn't find encoder for type app.proto.ProtoWriterTest.Point", e.getMessage());
            }
        }

        // A nested encoder that throws leaves the writer on its real stream.
        objectEncoders.put(Point.class, (ObjectEncoder) (value, context) -> {
            throw new EncodingException("bad");
        });
        try {
            writer.add(field(1), new Point(1));
            fail();
        } catch (EncodingException expected) {
        }
        writer.add(field(1), 1);
        // Only the new field appears, so no tag and no partial body from the failed nested write
        // reached the stream.
        assertEquals("08 01", written());
    }
}
