/*
 * Runs a GIF build as a Kotlin suspend lambda: invoke copies the captured arguments into a fresh
 * instance bound to the given continuation, and invokeSuspend hands them to a GifFrameTask on the
 * extractor's executor. The calling thread then blocks on Future.get until the task ends, so the
 * task's Boolean comes back directly instead of suspending. Exceptions from the future leave
 * through rethrow with their own type.
 */
package app.thumbnail;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class CreateGifCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FrameExtractor frameExtractor;
    public final String videoPath;
    public final String outputPath;
    public final Integer width;
    public final Integer height;
    public final int frameCount;
    public final int delay;
    public final int repeat;

    public CreateGifCoroutine(FrameExtractor frameExtractor, String videoPath, String outputPath, Integer width, Integer height, int frameCount, int delay, int repeat, Continuation resumeHandle) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, resumeHandle);
        this.frameExtractor = frameExtractor;
        this.videoPath = videoPath;
        this.outputPath = outputPath;
        this.width = width;
        this.height = height;
        this.frameCount = frameCount;
        this.delay = delay;
        this.repeat = repeat;
    }

    @Override
    public final Object invoke(Object scope, Object handle) {
        // A new instance per call keeps each run's continuation apart from this template object.
        return ((CreateGifCoroutine) create((CoroutineScope) scope, (Continuation) handle)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation resumeHandle) {
        return new CreateGifCoroutine(this.frameExtractor, this.videoPath, this.outputPath, this.width, this.height, this.frameCount, this.delay, this.repeat, resumeHandle);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        try {
            ResultKt.throwOnFailure(state);
            FrameExtractor frameExtractor = this.frameExtractor;
            // get() waits on this thread; an ExecutionException or InterruptedException from it
            // reaches the catch below.
            Object created = frameExtractor.executor.submit(new GifFrameTask(frameExtractor, this.videoPath, this.outputPath, this.repeat, this.delay, this.frameCount, this.width, this.height)).get();
            Intrinsics.checkNotNullExpressionValue(created, "get(...)");
            return (Boolean) created;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the future without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates with its own type; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
