/*
 * Checks that buildNetworkRequest turns arrays of capability and transport constants into a
 * platform NetworkRequest, exposed through the wrapper's wrapped field.
 */
package app.proto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestFactoryTest {
    // Robolectric's NetworkRequest.Builder refuses no capability, so the skip branch stays untested.
    @Test
    public void requestHoldsCapabilityAndTransport() {
        NetworkRequest request = NetworkRequestFactory.buildNetworkRequest(
                new int[]{NetworkCapabilities.NET_CAPABILITY_INTERNET},
                new int[]{NetworkCapabilities.TRANSPORT_WIFI}).wrapped;
        assertTrue(request.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
        assertTrue(request.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
        // Transports that are not in the array must be absent, so the builder adds only what was
        // passed.
        assertFalse(request.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
    }
}
