// Stand-in for ML Kit's Barcode: its source (which gives the raw value) and corner points.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Point;

public class Barcode {
    public final Source barcodeSource;
    public final Point[] cornerPoints;

    public Barcode(String rawValue, Point[] corners) {
        this.barcodeSource = new Source(rawValue);
        this.cornerPoints = corners;
    }

    /** The decoded barcode as the detector returns it. */
    public static final class Source {
        public final String rawValue;

        public Source(String rawValue) {
            this.rawValue = rawValue;
        }

        public String getRawValue() {
            return rawValue;
        }
    }
}
