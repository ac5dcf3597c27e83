package app.thumbnail;

import checks.NullChecks;

import coroutine.SuspendBlock;

import functions.BinaryFunction;

import proto.ResultUtils;

import result.VoidValue;

import resume.ResumeHandle;

import scope.TaskScope;

/**
 * Runs GifFrameTask on frameExtractor.executor and blocks the calling thread until it ends,
 * yielding the task's Boolean.
 */
public final class CreateGifCoroutine extends SuspendBlock implements BinaryFunction {
    public final FrameExtractor frameExtractor;
    public final String videoPath;
    public final String outputPath;
    public final Integer width;
    public final Integer height;
    public final int frameCount;
    public final int delay;
    public final int repeat;

    public CreateGifCoroutine(FrameExtractor frameExtractor, String videoPath, String outputPath, Integer width, Integer height, int frameCount, int delay, int repeat, ResumeHandle resumeHandle) {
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
        return ((CreateGifCoroutine) create((TaskScope) scope, (ResumeHandle) handle)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle resumeHandle) {
        return new CreateGifCoroutine(this.frameExtractor, this.videoPath, this.outputPath, this.width, this.height, this.frameCount, this.delay, this.repeat, resumeHandle);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        try {
            ResultUtils.throwOnFailure(state);
            FrameExtractor frameExtractor = this.frameExtractor;
            // get() blocks. Because GifFrameTask catches Exception itself, ExecutionException
            // comes only from Errors. Interruption or execution failure is rethrown unchanged.
            Object created = frameExtractor.executor.submit(new GifFrameTask(frameExtractor, this.videoPath, this.outputPath, this.repeat, this.delay, this.frameCount, this.width, this.height)).get();
            // The task returns only TRUE or FALSE, so this check guards the cast below.
            NullChecks.checkNotNullValue(created, "get(...)");
            return (Boolean) created;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions from the future without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is. The return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
