/*
 * An Annotation implemented by hand, so code can build a field's config at runtime from a tag and
 * an IntEncodingKind.
 */
package app.proto;

import java.lang.annotation.Annotation;

/** A field's protobuf config: its tag and how it writes ints. */
public final class FieldConfig implements ConfigAnnotation {
    public final int tag;
    public final IntEncodingKind intEncoding;

    public FieldConfig(int tag, IntEncodingKind intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        // Reports ConfigAnnotation as its type, so lookups keyed by ConfigAnnotation.class find
        // this object.
        return ConfigAnnotation.class;
    }
}
