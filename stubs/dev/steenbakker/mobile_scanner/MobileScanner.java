// Stand-in for the barcode scanner plugin's MobileScanner: its settings and the callback taking results.
package dev.steenbakker.mobile_scanner;

import java.util.List;

import androidx.camera.core.Camera;

import dev.steenbakker.mobile_scanner.objects.DetectionSpeed;

public class MobileScanner {
    public final Callback mobileScannerCallback;
    /** Detection speed. */
    public DetectionSpeed detectionSpeed;
    /** Raw values of the last result sent. */
    public List lastScanned;
    /** Scan window [left, top, right, bottom] as fractions of the image, or null. */
    public List scanWindow;
    /** The bound camera, or null. */
    public Camera camera;
    /** Whether results carry the image. */
    public boolean returnImage;

    public MobileScanner(Callback callback, DetectionSpeed detectionSpeed) {
        this.mobileScannerCallback = callback;
        this.detectionSpeed = detectionSpeed;
    }

    /** Takes the barcode maps, the image bytes (or null) and the frame's width and height. */
    public interface Callback {
        void invoke(List barcodes, Object image, int width, int height);
    }
}
