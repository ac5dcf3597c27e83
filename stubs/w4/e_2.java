// Stand-in for ML Kit's Barcode: its source (a, I() the raw value) and corner points (c).
package w4;

import android.graphics.Point;

public class e_2 {
    public final Source a;
    public final Point[] c;

    public e_2(String rawValue, Point[] corners) {
        this.a = new Source(rawValue);
        this.c = corners;
    }

    /** The decoded barcode as the detector returns it. */
    public static final class Source {
        public final String rawValue;

        public Source(String rawValue) {
            this.rawValue = rawValue;
        }

        public String I() {
            return rawValue;
        }
    }
}
