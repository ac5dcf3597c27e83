// Stand-in for the networking library's trusted client: keeps the HTTP client it wraps.
package client;

public final class TrustedClient {
    public final SecureHttpClient client;

    public TrustedClient(SecureHttpClient client) {
        this.client = client;
    }
}
