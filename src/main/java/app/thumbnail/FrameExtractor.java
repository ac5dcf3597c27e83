/*
 * Handles the plugin's method calls. onMethodCall reads the common arguments and the extras for
 * each method, then passes run a creation coroutine and a factory for the reply. run starts the
 * creation on the IO dispatcher within a supervisor scope. When it ends, run launches the reply on
 * the main-looper dispatcher with true or false. setSource and scale are public helpers for the
 * creation step: one chooses how a retriever opens a path or URL, and the other resizes a frame.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel$MethodCallHandler;
import io.flutter.plugin.common.MethodChannel$Result;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * The thumbnail plugin. Its method calls write a picture of a video (a file path or an http(s) URL)
 * to the file "path" and answer true, or false when none was made:
 * "thumbnailFile" (video, path, width, height, format, quality) the frame at 1 s, and
 * "gifFile" (video, path, width, height, frameCount, delay, repeat) an animated GIF.
 * A null width or height follows the aspect ratio.
 */
public final class FrameExtractor implements MethodChannel$MethodCallHandler {
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * SupervisorJob keeps one failed creation from cancelling the whole scope, so later calls
     * still run.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    // Flutter takes replies on the main thread only
    private final CoroutineDispatcher main = ExecutorsKt.from(new Handler(Looper.getMainLooper())::post);

    @Override
    public void onMethodCall(MethodChannel$Result result, MethodCall call) {
        // Keys missing from the map come out as null, so width, height and every extra may be
        // null; a value of another type makes its cast throw ClassCastException.
        Map<?, ?> args = (Map<?, ?>) call.arguments;
        String video = (String) args.get("video");
        String path = (String) args.get("path");
        Integer width = (Integer) args.get("width");
        Integer height = (Integer) args.get("height");
        if ("thumbnailFile".equals(call.method)) {
            // The second argument is applied only after creation ends, turning the finished flag
            // into the reply coroutine.
            run(new CreateThumbnailCoroutine(this, video, path, width, height, (Integer) args.get("format"), (Integer) args.get("quality"), null),
                    flag -> new ReportFlagCoroutine(result, flag, null));
        } else if ("gifFile".equals(call.method)) {
            run(new CreateGifCoroutine(this, video, path, width, height, (Integer) args.get("frameCount"), (Integer) args.get("delay"), (Integer) args.get("repeat"), null),
                    flag -> new SetFlagCoroutine(result, flag, null));
        } else {
            // Any other method name is answered as not implemented.
            result.notImplemented();
        }
    }

    /** Runs work on the IO dispatcher, then its report of the Boolean (false if work threw) on the main thread. */
    private void run(Function2<Object, Object, Object> work, Function<Boolean, Function2<Object, Object, Object>> report) {
        Deferred<Object> created = BuildersKt.async(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, work);
        created.invokeOnCompletion(cause -> {
            // getCompleted is read only when cause is null. On failure or cancellation the &&
            // short-circuits to false, because getCompleted would rethrow there.
            BuildersKt.launch(scope, main, CoroutineStart.DEFAULT, report.apply(cause == null && (Boolean) created.getCompleted()));
            return Unit.INSTANCE;
        });
    }

    public void setSource(MediaMetadataRetriever retriever, String path) {
        // A URL goes through the overload that takes a header map, here an empty one; anything
        // else is opened as a local path.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            retriever.setDataSource(path, new HashMap<String, String>());
        } else {
            retriever.setDataSource(path);
        }
    }

    /** Scales to width x height; a null side keeps the aspect ratio, both null keep the bitmap. */
    public static Bitmap scale(Bitmap bitmap, Integer width, Integer height) {
        // With both sides null, the same bitmap object comes back rather than a copy.
        if (width == null && height == null) {
            return bitmap;
        }
        // Example: a 1920x1080 frame with width null and height 360 gives w = round(1920 * 360 /
        // 1080) = 640; the float cast keeps any fraction until rounding.
        int w = width != null ? width : Math.round((float) bitmap.getWidth() * height / bitmap.getHeight());
        // Example: width 320 and height null give h = round(1080 * 320 / 1920) = 180.
        int h = height != null ? height : Math.round((float) bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
