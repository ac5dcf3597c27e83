/*
 * Lets a value encoder write exactly one value. ProtoWriter fills in field and skipDefault first,
 * and add then hands the value back to that writer's encodeObject under those settings.
 */
package app.proto;

import java.io.IOException;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;

/**
 * What a value encoder writes its one value through: the value goes to the writer as the field
 * the writer set here, skipping defaults as the writer says.
 */
public final class FieldValueContext {
    /**
     * Set before the write happens, so even a write that throws counts as the one value.
     */
    public boolean encoded;
    public FieldDescriptor field;
    public boolean skipDefault;
    private final ProtoWriter writer;

    /** kind: 0, the only kind ProtoWriter makes. */
    public FieldValueContext(ProtoWriter writer, int kind) {
        this.writer = writer;
    }

    public FieldValueContext add(Object value) throws IOException {
        // A second add throws EncodingException instead of writing anything.
        if (encoded) {
            throw new EncodingException("A value encoder can write only one value");
        }
        encoded = true;
        writer.encodeObject(field, value, skipDefault);
        return this;
    }
}
