package app.proto;

/**
 * Member-less annotation; the registry classes pass it to A.j_2.r with numbers 1 upward and
 * IntEncodingKind.DEFAULT.
 */
public @interface ConfigAnnotation {
}
