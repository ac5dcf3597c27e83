// Stand-in for the networking library's secure HTTP client; nothing calls into it.
package client;

public final class SecureHttpClient {
}
