/*
 * Each create call builds a new object chosen by kind: 0 a TrustedClient over a SecureHttpClient,
 * 1 an unnamed.Service, any other value an IntBox holding 1.
 */
package app.thumbnail;

import client.SecureHttpClient;
import client.TrustedClient;

public final class FactoryProvider implements functions.Producer {
    public final int kind;

    public FactoryProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0: return new TrustedClient(new SecureHttpClient());
            case 1: return new unnamed.Service();
            default: return new value.IntBox(1);
        }
    }
}
