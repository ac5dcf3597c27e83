// Stand-in for the barcode scanner plugin's coroutine sending results with the image as PNG bytes.
package dev.steenbakker.mobile_scanner;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class MobileScanner$ImageResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef bitmapRef;
    public final ImageProxy image;
    public final MobileScanner scanner;
    public final ArrayList barcodes;

    public MobileScanner$ImageResultCoroutine(Ref.ObjectRef bitmapRef, ImageProxy image, MobileScanner scanner, ArrayList barcodes, Continuation completion) {
        super(2, completion);
        this.bitmapRef = bitmapRef;
        this.image = image;
        this.scanner = scanner;
        this.barcodes = barcodes;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((MobileScanner$ImageResultCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new MobileScanner$ImageResultCoroutine(bitmapRef, image, scanner, barcodes, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Bitmap bitmap = (Bitmap) bitmapRef.element;
        byte[] bytes = null;
        int width = image.width;
        int height = image.height;
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            bytes = out.toByteArray();
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            bitmap.recycle();
        }
        scanner.mobileScannerCallback.invoke(barcodes, bytes, width, height);
        image.close();
        return Unit.INSTANCE;
    }
}
