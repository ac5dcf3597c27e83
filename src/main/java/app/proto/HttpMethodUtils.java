package app.proto;

/** HTTP 请求方法工具。 */
public abstract class HttpMethodUtils {
  /**
   * True for every method except exactly "GET" and "HEAD". The match is case-sensitive.
   */
  public static final boolean requiresBody(String method) {
    w5.g_2.e(method, "method");
    return (method.equals("GET") || method.equals("HEAD")) == false;
  }
}
