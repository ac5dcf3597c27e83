/*
 * Builds the properties of a field descriptor in two steps. propertyMap makes a one-entry map from
 * an annotation class to its instance. immutableProperties then snapshots that map into a
 * read-only copy, and finishProperties only delegates to it.
 */
package app.common;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Builds the property maps of field descriptors: annotation class to annotation. */
public final class PropertyMaps {
    private PropertyMaps() {
    }

    public static HashMap propertyMap(Class type, Annotation annotation) {
        HashMap properties = new HashMap();
        // Each call makes a new map, so two descriptors never share one builder map.
        properties.put(type, annotation);
        return properties;
    }

    /** A read-only copy, so later changes to the builder's map do not reach the descriptor. */
    public static Map immutableProperties(HashMap properties) {
        // Copying before wrapping is what cuts the link to the caller's map; a put on the returned
        // map throws UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** The finished properties of a descriptor; the same read-only copy. */
    public static Map finishProperties(HashMap properties) {
        return immutableProperties(properties);
    }
}
