/*
 * Runs a single-frame thumbnail export as a Kotlin suspend lambda: invoke makes a fresh copy tied
 * to the continuation and runs invokeSuspend, which submits a ThumbnailTask to the extractor's
 * executor. The thread blocks in Future.get, so the task's Boolean is returned without suspending,
 * and exceptions from the future are rethrown unchanged.
 */
package app.thumbnail;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class CreateThumbnailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FrameExtractor frameExtractor;
    public final String videoPath;
    public final String outputPath;
    public final Integer width;
    public final Integer height;
    /**
     * format is the code ThumbnailTask maps to PNG, WEBP or JPEG; quality is passed on to
     * Bitmap.compress.
     */
    public final int format;
    public final int quality;

    public CreateThumbnailCoroutine(FrameExtractor frameExtractor, String videoPath, String outputPath, Integer width, Integer height, int format, int quality, Continuation resumeHandle) {
        super(2, resumeHandle);
        this.frameExtractor = frameExtractor;
        this.videoPath = videoPath;
        this.outputPath = outputPath;
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public final Object invoke(Object scope, Object handle) {
        // The scope is cast only to match the create signature; create does not use its value.
        return ((CreateThumbnailCoroutine) create((CoroutineScope) scope, (Continuation) handle)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation resumeHandle) {
        return new CreateThumbnailCoroutine(this.frameExtractor, this.videoPath, this.outputPath, this.width, this.height, this.format, this.quality, resumeHandle);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        try {
            ResultKt.throwOnFailure(state);
            FrameExtractor frameExtractor = this.frameExtractor;
            // Argument order differs from the constructor here: ThumbnailTask takes width and
            // height before outputPath.
            Object created = frameExtractor.executor.submit(new ThumbnailTask(frameExtractor, this.videoPath, this.width, this.height, this.outputPath, this.format, this.quality)).get();
            Intrinsics.checkNotNullExpressionValue(created, "get(...)");
            return (Boolean) created;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the future without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets checked exceptions such as ExecutionException pass through as they
        // are.
        throw (T) thrown;
    }
}
