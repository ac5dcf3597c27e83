// Stand-in for the barcode scanner plugin's coroutine sending results with the image as PNG bytes.
package L4;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import u.n0_2;

public final class j_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef bitmapRef;
    public final n0_2 image;
    public final l_2 scanner;
    public final ArrayList barcodes;

    public j_2(Ref.ObjectRef bitmapRef, n0_2 image, l_2 scanner, ArrayList barcodes, Continuation completion) {
        super(2, completion);
        this.bitmapRef = bitmapRef;
        this.image = image;
        this.scanner = scanner;
        this.barcodes = barcodes;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((j_2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new j_2(bitmapRef, image, scanner, barcodes, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Bitmap bitmap = (Bitmap) bitmapRef.element;
        byte[] bytes = null;
        int width = image.Y;
        int height = image.Z;
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            bytes = out.toByteArray();
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            bitmap.recycle();
        }
        scanner.c.c(barcodes, bytes, width, height);
        image.close();
        return Unit.INSTANCE;
    }
}
