// Stand-in for CameraX's DeviceQuirks: the registry (a) of quirks this device has.
package q;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final a_2 a = new a_2();
    public final List<Object> quirks = new ArrayList<>();

    /** The registered quirk of the given class, or null. */
    public Object d(Class quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
