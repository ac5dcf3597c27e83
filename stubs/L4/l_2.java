// Stand-in for the barcode scanner plugin's MobileScanner: its settings and the callback taking results.
package L4;

import java.util.List;

public class l_2 {
    public final Callback c;
    /** Detection speed. */
    public M4.c_2 r;
    /** Raw values of the last result sent. */
    public List l;
    /** Scan window [left, top, right, bottom] as fractions of the image, or null. */
    public List p;
    /** The bound camera, or null. */
    public O.b_2 h;
    /** Whether results carry the image. */
    public boolean t;

    public l_2(Callback callback, M4.c_2 detectionSpeed) {
        this.c = callback;
        this.r = detectionSpeed;
    }

    /** Takes the barcode maps, the image bytes (or null) and the frame's width and height. */
    public interface Callback {
        void c(List barcodes, Object image, int width, int height);
    }
}
