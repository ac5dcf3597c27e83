/*
 * Reports true for every method except exactly "GET" or "HEAD"; matching is case-sensitive.
 */
package app.proto;

import kotlin.jvm.internal.Intrinsics;

/** HTTP 请求方法工具。 */
public abstract class HttpMethodUtils {
  public static final boolean requiresBody(String method) {
    Intrinsics.checkNotNullParameter(method, "method");
    return (method.equals("GET") || method.equals("HEAD")) == false;
  }
}
