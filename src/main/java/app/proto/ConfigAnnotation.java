package app.proto;

/**
 * Member-less annotation; the schema classes pass it to PropertyMaps.propertyMap with numbers 1
 * upward and IntEncodingKind.DEFAULT.
 */
public @interface ConfigAnnotation {
}
