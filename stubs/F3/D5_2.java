// Stand-in for the barcode scanner plugin's barcode-to-map helper: the map sent to Dart.
package F3;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class D5_2 {
    private D5_2() {
    }

    /** rawValue and the corner points as {x, y} maps. */
    public static Map<String, Object> b(w4.e_2 barcode) {
        List<Map<String, Double>> corners = new ArrayList<>();
        if (barcode.c != null) {
            for (Point point : barcode.c) {
                Map<String, Double> corner = new HashMap<>();
                corner.put("x", (double) point.x);
                corner.put("y", (double) point.y);
                corners.add(corner);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rawValue", barcode.a.I());
        map.put("corners", corners);
        return map;
    }
}
