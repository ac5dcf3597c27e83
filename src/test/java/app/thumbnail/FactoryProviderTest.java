/*
 * Checks that FactoryProvider kinds 0, 1 and 2 create, in turn, a TrustedClient wrapping a
 * SecureHttpClient, an unnamed.Service, and a value.IntBox holding 1.
 */
package app.thumbnail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import client.SecureHttpClient;
import client.TrustedClient;

import org.junit.Test;

public class FactoryProviderTest {
    @Test
    public void eachKindGivesItsObject() {
        assertTrue(((TrustedClient) new FactoryProvider(0).create()).client instanceof SecureHttpClient);
        assertTrue(new FactoryProvider(1).create() instanceof unnamed.Service);
        assertEquals(1, ((value.IntBox) new FactoryProvider(2).create()).value);
    }
}
