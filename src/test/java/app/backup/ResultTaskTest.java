/*
 * Drives ResultTask with one 640 by 480 frame's barcodes. scan builds the image, wraps the bitmap
 * in a Ref and invokes the task. The scanner's callback adds each delivery to sent as barcodes,
 * width and height, so an empty sent means nothing was delivered. The tests cover dropping repeats
 * under NO_DUPLICATES, clipping results to scanWindow, reporting a swapped size for a rotated
 * camera, and closing the image and recycling the bitmap.
 */
package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import dev.steenbakker.mobile_scanner.MobileScanner;
import dev.steenbakker.mobile_scanner.objects.DetectionSpeed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTaskTest {
    private final List<Object[]> sent = new ArrayList<>();
    private final MobileScanner scanner = new MobileScanner((barcodes, image, width, height) -> sent.add(new Object[] {barcodes, width, height}), DetectionSpeed.NO_DUPLICATES);

    private ImageProxy scan(List<Barcode> barcodes, int rotation, Bitmap bitmap) {
        ImageProxy image = new ImageProxy(640, 480, rotation);
        Ref.ObjectRef bitmapRef = new Ref.ObjectRef();
        bitmapRef.element = bitmap;
        new ResultTask(scanner, image, new InputImage(640, 480), bitmapRef).invoke(barcodes);
        return image;
    }

    private static Barcode code(String raw, int... xy) {
        Point[] corners = new Point[xy.length / 2];
        for (int i = 0; i < corners.length; i++) {
            corners[i] = new Point(xy[2 * i], xy[2 * i + 1]);
        }
        // With no coordinates the barcode gets null corners, and the window test expects such a
        // barcode to be dropped.
        return new Barcode(raw, xy.length == 0 ? null : corners);
    }

    @Test
    public void duplicateResultsAreDroppedAndEmptyOnesNotRemembered() {
        scanner.lastScanned = Arrays.asList("A");
        // The repeat of "A" is not sent, yet the image is still closed.
        assertTrue(scan(Arrays.asList(code("A")), 0, null).closed);
        assertTrue(sent.isEmpty());

        // A null raw value is delivered, but lastScanned keeps "A", so an empty result is not
        // remembered.
        scan(Arrays.asList(code(null)), 0, null);
        assertEquals(1, sent.size());
        assertEquals(Arrays.asList("A"), scanner.lastScanned);

        scan(Arrays.asList(code("B")), 0, null);
        assertEquals(2, sent.size());
        assertEquals(Arrays.asList("B"), scanner.lastScanned);
    }

    @Test
    public void scanWindowAtRotation90KeepsOnlyBarcodesInside() {
        // 640x480 at 90 degrees with [0.25, 0.25, 0.75, 0.75]: the rectangle 120, 160, 360, 480.
        scanner.scanWindow = Arrays.asList(0.25, 0.25, 0.75, 0.75);
        // Each barcode that must be dropped lies one pixel past an edge: x 119 and y 159 fall
        // before the start, x 360 and y 480 sit on the far edges, which count as outside, while
        // "in" reaches 359, 479.
        scan(Arrays.asList(code("in", 120, 160, 359, 479), code("left", 119, 200), code("top", 200, 159),
                code("right", 360, 200), code("bottom", 200, 480), code("none")), 90, null);
        List<Map<String, Object>> maps = (List<Map<String, Object>>) sent.get(0)[0];
        assertEquals(1, maps.size());
        assertEquals("in", maps.get(0).get("rawValue"));
    }

    @Test
    public void deliverySwapsFrameSizeAtRotation90AndReleasesTheImage() {
        // NORMAL takes the duplicate check out of this test.
        scanner.detectionSpeed = DetectionSpeed.NORMAL;
        // The camera's 90 degrees alone makes the reported size 480 by 640, the frame's 640 by 480
        // swapped, though the image itself says rotation 0.
        scanner.camera = () -> new Camera2CameraInfoImpl(90);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ImageProxy image = scan(Arrays.asList(code("A")), 0, bitmap);
        assertEquals(Arrays.asList(480, 640), Arrays.asList(sent.get(0)[1], sent.get(0)[2]));
        assertEquals("A", ((List<Map<String, Object>>) sent.get(0)[0]).get(0).get("rawValue"));
        assertTrue(image.closed);
        assertTrue(bitmap.isRecycled());

        // An empty result still closes the image but sends nothing, so sent stays at one.
        assertTrue(scan(Collections.emptyList(), 0, null).closed);
        assertEquals(1, sent.size());
    }
}
