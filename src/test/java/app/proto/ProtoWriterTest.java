package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.common.PropertyMaps;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Test;

public class ProtoWriterTest {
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
    private final HashMap valueEncoders = new HashMap();
    private final HashMap objectEncoders = new HashMap();
    private final ProtoWriter writer = new ProtoWriter(out, valueEncoders, objectEncoders, null);

    private static j4.c_2 field(int tag, IntEncodingKind kind) {
        return new j4.c_2("f", PropertyMaps.immutableProperties(
                PropertyMaps.propertyMap(ConfigAnnotation.class, new FieldConfig(tag, kind))));
    }

    private static j4.c_2 field(int tag) {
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
        writer.d(field(1), 300);
        assertEquals("08 AC 02", written());
        writer.encodeInt(field(1, IntEncodingKind.SIGNED), -1, true);
        assertEquals("08 01", written());
        writer.encodeInt(field(1, IntEncodingKind.FIXED), 0x01020304, true);
        assertEquals("0D 04 03 02 01", written());
        writer.encodeLong(field(1, IntEncodingKind.FIXED), 2L, true);
        assertEquals("09 02 00 00 00 00 00 00 00", written());

        writer.a(field(2), 150L).d(field(3), 1.0d).d(field(4), 1.0f).d(field(5), "hi")
                .d(field(6), new byte[] {7}).d(field(7), true);
        assertEquals("10 96 01 19 00 00 00 00 00 00 F0 3F 25 00 00 80 3F 2A 02 68 69 32 01 07 38 01", written());

        // Defaults are skipped at the top level but kept inside a Collection.
        writer.d(field(1), 0).a(field(1), 0L).d(field(1), "").d(field(1), false).d(field(1), 0.0d)
                .d(field(1), 0.0f).d(field(1), new byte[0]).d(field(1), null);
        assertEquals("", written());
        writer.d(field(1), Arrays.asList(0, "", false));
        assertEquals("08 00 0A 00 08 00", written());

        // A Map: one nested entry per entry, key field 1 and value field 2.
        writer.d(field(2), Collections.singletonMap("k", 1));
        assertEquals("12 05 0A 01 6B 10 01", written());

        // First map: a length-prefixed nested message; second map: through FieldValueContext.
        valueEncoders.put(Point.class, (j4.d) (value, context) -> ((j4.e_2) context).d(field(1), ((Point) value).x));
        objectEncoders.put(Character.class, (j4.f_2) (value, context) -> ((FieldValueContext) context).add("" + value));
        writer.d(field(3), new Point(5)).d(field(4), 'k').d(field(5), Color.RED);
        assertEquals("1A 02 08 05 22 01 6B 28 07", written());
    }

    @Test
    public void errorPaths() throws Exception {
        j4.c_2 noConfig = new j4.c_2("f", Collections.emptyMap());
        for (Object value : new Object[] {"x", 1, true}) {
            try {
                writer.d(noConfig, value);
                fail();
            } catch (j4.b_2 e) {
                assertEquals("Field has no @Protobuf config", e.getMessage());
            }
        }

        j4.d[] registries = {DefaultTypeRegistry3.INSTANCE, DefaultTypeRegistry4.INSTANCE,
                DefaultTypeRegistry6.INSTANCE, DefaultTypeRegistry11.INSTANCE, FiveFieldSchema.INSTANCE,
                ThreeFieldSchemaOne.INSTANCE, ThreeFieldSchemaTwo.INSTANCE, ThreeFieldSchemaThree.INSTANCE,
                ThreeFieldSchemaFour.INSTANCE, ThreeFieldSchemaFive.INSTANCE, TwoFieldSchemaOne.INSTANCE,
                TwoFieldSchemaTwo.INSTANCE, new MapEntryEncoder(1)};
        for (j4.d registry : registries) {
            try {
                registry.a(new Point(1), writer);
                fail();
            } catch (j4.b_2 e) {
                assertEquals("Couldn't find encoder for type app.proto.ProtoWriterTest.Point", e.getMessage());
            }
        }

        // A nested encoder that throws leaves the writer on its real stream.
        valueEncoders.put(Point.class, (j4.d) (value, context) -> {
            throw new j4.b_2("bad");
        });
        try {
            writer.d(field(1), new Point(1));
            fail();
        } catch (j4.b_2 expected) {
        }
        writer.d(field(1), 1);
        assertEquals("08 01", written());
    }
}
