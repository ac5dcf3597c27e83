// Stand-in for CameraX's DeviceQuirks: the registry of quirks this device has.
package androidx.camera.camera2.internal.compat.quirk;

import java.util.ArrayList;
import java.util.List;

public class DeviceQuirks {
    public static final DeviceQuirks sQuirks = new DeviceQuirks();
    /**
     * Starts empty and nothing here fills it, so get returns null for every class; CameraX loads
     * the device's quirks into its registry.
     */
    public final List<Object> quirks = new ArrayList<>();

    /** The registered quirk of the given class, or null. */
    public Object get(Class quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
