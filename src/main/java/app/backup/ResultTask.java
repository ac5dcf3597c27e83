/*
 * Function1 serving two unrelated jobs chosen by kind. With kind 0 it updates a plan state's
 * schedule status, next run time and error message, creating the starting state when none is
 * stored. With kind 1 it handles the barcodes detected in one camera frame. It can drop a repeat
 * of the previous result and keeps only barcodes inside the scanner's scan window when one is set.
 * It then passes the barcode maps to the scanner callback or hands them with the image to a
 * coroutine. The four object fields are shared slots whose meaning depends on kind.
 */
package app.backup;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import dev.steenbakker.mobile_scanner.MobileScanner;
import dev.steenbakker.mobile_scanner.MobileScanner$ImageResultCoroutine;
import dev.steenbakker.mobile_scanner.MobileScannerUtilitiesKt;
import dev.steenbakker.mobile_scanner.objects.DetectionSpeed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ResultTask implements Function1 {
    /**
     * 0 from the schedule constructor and 1 from the scanner constructor; invoke takes the scanner
     * path for any value other than 0.
     */
    public final int kind;
    public final Object planIdOrScanner;
    public final Object statusOrImage;
    public final Object errorOrFrame;
    public final Serializable nextRunOrBitmapRef;

    public ResultTask(String planId, String scheduleStatus, Long nextRunAtMillis, String errorMessage) {
        this.kind = 0;
        this.planIdOrScanner = planId;
        this.statusOrImage = scheduleStatus;
        this.nextRunOrBitmapRef = nextRunAtMillis;
        this.errorOrFrame = errorMessage;
    }

    public ResultTask(MobileScanner scanner, ImageProxy image, InputImage frame, Ref.ObjectRef bitmapRef) {
        this.kind = 1;
        this.planIdOrScanner = scanner;
        this.statusOrImage = image;
        this.errorOrFrame = frame;
        this.nextRunOrBitmapRef = bitmapRef;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Serializable nextRunOrBitmapRef = this.nextRunOrBitmapRef;
        Object errorOrFrame = this.errorOrFrame;
        Object statusOrImage = this.statusOrImage;
        Object planIdOrScanner = this.planIdOrScanner;
        switch (kind) {
            case 0:
                // The input is the plan's stored state or null. With mask 7 the false passed for
                // enabled is ignored, so the enabled flag and last run time stay as they were.
                BackupWorkerPlanState planState = (BackupWorkerPlanState) input;
                // Mask 7 keeps the enabled flag and last run time.
                return BackupWorkerPlanState.copy(planState == null ? new BackupWorkerPlanState((String) planIdOrScanner) : planState, false, null, (String) statusOrImage, (Long) nextRunOrBitmapRef, (String) errorOrFrame, 7);
            default:
                // Here the input is the list of barcodes detected in the frame. The image and
                // frame sizes are read first for the window and the callback.
                List barcodes = (List) input;
                MobileScanner scanner = (MobileScanner) planIdOrScanner;
                ImageProxy image = (ImageProxy) statusOrImage;
                int imageHeight = image.height;
                int imageWidth = image.width;
                InputImage frame = (InputImage) errorOrFrame;
                int frameHeight = frame.height;
                int frameWidth = frame.width;
                Ref.ObjectRef bitmapRef = (Ref.ObjectRef) nextRunOrBitmapRef;
                // In NO_DUPLICATES mode results are compared by their non-null raw values only, so
                // barcodes without a raw value neither count towards a match nor prevent one.
                if (scanner.detectionSpeed == DetectionSpeed.NO_DUPLICATES) {
                    Intrinsics.checkNotNull(barcodes);
                    ArrayList collectedRawValues = new ArrayList();
                    Iterator it = barcodes.iterator();
                    while (it.hasNext()) {
                        String rawValue = ((Barcode) it.next()).barcodeSource.getRawValue();
                        if (rawValue != null) {
                            collectedRawValues.add(rawValue);
                        }
                    }
                    List rawValues = CollectionsKt.toList(collectedRawValues);
                    // Skips results identical to the previous ones.
                    if (rawValues.equals(scanner.lastScanned)) {
                        image.close();
                        return Unit.INSTANCE;
                    }
                    // An empty result is not stored. For example, after ["A"] an empty frame goes
                    // through but leaves lastScanned at ["A"], so a later ["A"] is still dropped
                    // as a repeat.
                    if (!rawValues.isEmpty()) {
                        scanner.lastScanned = rawValues;
                    }
                }
                ArrayList barcodeMaps = new ArrayList();
                for (Barcode barcode : (List<Barcode>) barcodes) {
                    List scanWindow = scanner.scanWindow;
                    // With no scan window every barcode is kept. With one set, barcodes lacking
                    // corner points are dropped.
                    if (scanWindow == null) {
                        Intrinsics.checkNotNull(barcode);
                        barcodeMaps.add(MobileScannerUtilitiesKt.getData(barcode));
                    } else {
                        Intrinsics.checkNotNull(barcode);
                        Point[] corners = barcode.cornerPoints;
                        if (corners != null) {
                            try {
                                int rotation = image.imageInfo.getRotationDegrees();
                                // A 90 or 270 degree rotation swaps width and height so the window
                                // fractions apply to the upright frame. For example, a 640x480
                                // image at 90 degrees with window [0.25, 0.25, 0.75, 0.75] gives
                                // Rect(120, 160, 360, 480).
                                int rotatedWidth = rotation % 180 == 0 ? imageWidth : imageHeight;
                                int rotatedHeight = rotation % 180 == 0 ? imageHeight : imageWidth;
                                try {
                                    // The window holds left, top, right and bottom as fractions of
                                    // the rotated size. roundToInt throws IllegalArgumentException
                                    // for NaN, and the catches turn that into skipping the
                                    // barcode.
                                    int left = MathKt.roundToInt(((Number) scanWindow.get(0)).floatValue() * rotatedWidth);
                                    int top = MathKt.roundToInt(((Number) scanWindow.get(1)).floatValue() * rotatedHeight);
                                    try {
                                        Rect rect = new Rect(left, top, MathKt.roundToInt(((Number) scanWindow.get(2)).floatValue() * rotatedWidth), MathKt.roundToInt(((Number) scanWindow.get(3)).floatValue() * rotatedHeight));
                                        // Keeps the result only if every corner lies inside the scan window.
                                        boolean inside = true;
                                        for (Point point : corners) {
                                            // Rect.contains excludes the right and bottom edges
                                            // and an empty rect contains nothing, so a corner
                                            // exactly on the right edge drops the barcode.
                                            inside = inside && rect.contains(point.x, point.y);
                                        }
                                        if (inside) {
                                            barcodeMaps.add(MobileScannerUtilitiesKt.getData(barcode));
                                        }
                                    } catch (IllegalArgumentException unused) {
                                    }
                                } catch (IllegalArgumentException unused2) {
                                }
                            } catch (IllegalArgumentException unused3) {
                            }
                        }
                    }
                }
                // The image is closed on every path that ends here. The scanner.returnImage branch
                // instead hands the image and bitmapRef to MobileScanner.ImageResultCoroutine.
                if (barcodeMaps.isEmpty()) {
                    image.close();
                } else {
                    Camera camera = scanner.camera;
                    CameraInfo cameraInfo;
                    // upright is true when the sensor rotation is a multiple of 180, or when no
                    // camera or camera info is available, which counts as 0.
                    boolean upright = ((camera == null || (cameraInfo = camera.getCameraInfo()) == null) ? 0 : ((Camera2CameraInfoImpl) cameraInfo).getSensorRotationDegrees()) % 180 == 0;
                    if (scanner.returnImage) {
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MobileScanner$ImageResultCoroutine(bitmapRef, image, scanner, barcodeMaps, null));
                    } else {
                        // When not upright the frame sizes are swapped, so a 640x480 frame with a
                        // sensor rotation of 90 is passed as 480 then 640. Any bitmap held in
                        // bitmapRef is recycled once the callback returns.
                        scanner.mobileScannerCallback.invoke(barcodeMaps, null, upright ? frameWidth : frameHeight, upright ? frameHeight : frameWidth);
                        Bitmap bitmap = (Bitmap) bitmapRef.element;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        image.close();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
