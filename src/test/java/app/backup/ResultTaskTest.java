package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import u.n0_2;
import w4.e_2;

@RunWith(RobolectricTestRunner.class)
public class ResultTaskTest {
    private final List<Object[]> sent = new ArrayList<>();
    private final L4.l_2 scanner = new L4.l_2((barcodes, image, width, height) -> sent.add(new Object[] {barcodes, width, height}), M4.c_2.NO_DUPLICATES);

    private n0_2 scan(List<e_2> barcodes, int rotation, Bitmap bitmap) {
        n0_2 image = new n0_2(640, 480, rotation);
        Ref.ObjectRef bitmapRef = new Ref.ObjectRef();
        bitmapRef.element = bitmap;
        new ResultTask(scanner, image, new z4.a_2(640, 480), bitmapRef).invoke(barcodes);
        return image;
    }

    private static e_2 code(String raw, int... xy) {
        Point[] corners = new Point[xy.length / 2];
        for (int i = 0; i < corners.length; i++) {
            corners[i] = new Point(xy[2 * i], xy[2 * i + 1]);
        }
        return new e_2(raw, xy.length == 0 ? null : corners);
    }

    @Test
    public void duplicateResultsAreDroppedAndEmptyOnesNotRemembered() {
        scanner.l = Arrays.asList("A");
        assertTrue(scan(Arrays.asList(code("A")), 0, null).closed);
        assertTrue(sent.isEmpty());

        scan(Arrays.asList(code(null)), 0, null);
        assertEquals(1, sent.size());
        assertEquals(Arrays.asList("A"), scanner.l);

        scan(Arrays.asList(code("B")), 0, null);
        assertEquals(2, sent.size());
        assertEquals(Arrays.asList("B"), scanner.l);
    }

    @Test
    public void scanWindowAtRotation90KeepsOnlyBarcodesInside() {
        // 640x480 at 90 degrees with [0.25, 0.25, 0.75, 0.75]: the rectangle 120, 160, 360, 480.
        scanner.p = Arrays.asList(0.25, 0.25, 0.75, 0.75);
        scan(Arrays.asList(code("in", 120, 160, 359, 479), code("left", 119, 200), code("top", 200, 159),
                code("right", 360, 200), code("bottom", 200, 480), code("none")), 90, null);
        List<Map<String, Object>> maps = (List<Map<String, Object>>) sent.get(0)[0];
        assertEquals(1, maps.size());
        assertEquals("in", maps.get(0).get("rawValue"));
    }

    @Test
    public void deliverySwapsFrameSizeAtRotation90AndReleasesTheImage() {
        scanner.r = M4.c_2.NORMAL;
        scanner.h = () -> new A.k0_2(90);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        n0_2 image = scan(Arrays.asList(code("A")), 0, bitmap);
        assertEquals(Arrays.asList(480, 640), Arrays.asList(sent.get(0)[1], sent.get(0)[2]));
        assertEquals("A", ((List<Map<String, Object>>) sent.get(0)[0]).get(0).get("rawValue"));
        assertTrue(image.closed);
        assertTrue(bitmap.isRecycled());

        assertTrue(scan(Collections.emptyList(), 0, null).closed);
        assertEquals(1, sent.size());
    }
}
