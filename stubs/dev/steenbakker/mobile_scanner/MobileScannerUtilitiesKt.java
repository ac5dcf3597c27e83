// Stand-in for the barcode scanner plugin's barcode-to-map helper: the map sent to Dart.
package dev.steenbakker.mobile_scanner;

import android.graphics.Point;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobileScannerUtilitiesKt {
    private MobileScannerUtilitiesKt() {
    }

    /** rawValue and the corner points as {x, y} maps. */
    public static Map<String, Object> getData(Barcode barcode) {
        List<Map<String, Double>> corners = new ArrayList<>();
        if (barcode.cornerPoints != null) {
            for (Point point : barcode.cornerPoints) {
                Map<String, Double> corner = new HashMap<>();
                corner.put("x", (double) point.x);
                corner.put("y", (double) point.y);
                corners.add(corner);
            }
        }
        // Only rawValue and corners are sent here. The plugin's map also holds format,
        // displayValue, type and more.
        Map<String, Object> map = new HashMap<>();
        map.put("rawValue", barcode.barcodeSource.getRawValue());
        map.put("corners", corners);
        return map;
    }
}
