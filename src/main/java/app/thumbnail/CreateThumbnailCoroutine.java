package app.thumbnail;

import checks.NullChecks;

import coroutine.SuspendBlock;

import functions.BinaryFunction;

import proto.ResultUtils;

import result.VoidValue;

import resume.ResumeHandle;

import scope.TaskScope;

/**
 * Submits ThumbnailTask to frameExtractor.executor and waits on the future, so this blocks its
 * thread until the image is written or fails.
 */
public final class CreateThumbnailCoroutine extends SuspendBlock implements BinaryFunction {
    public final FrameExtractor frameExtractor;
    public final String videoPath;
    public final String outputPath;
    public final Integer width;
    public final Integer height;
    public final int format;
    public final int quality;

    public CreateThumbnailCoroutine(FrameExtractor frameExtractor, String videoPath, String outputPath, Integer width, Integer height, int format, int quality, ResumeHandle resumeHandle) {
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
        return ((CreateThumbnailCoroutine) create((TaskScope) scope, (ResumeHandle) handle)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle resumeHandle) {
        return new CreateThumbnailCoroutine(this.frameExtractor, this.videoPath, this.outputPath, this.width, this.height, this.format, this.quality, resumeHandle);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        try {
            ResultUtils.throwOnFailure(state);
            FrameExtractor frameExtractor = this.frameExtractor;
            // InterruptedException or ExecutionException from get() leaves through rethrow without
            // being wrapped.
            Object created = frameExtractor.executor.submit(new ThumbnailTask(frameExtractor, this.videoPath, this.width, this.height, this.outputPath, this.format, this.quality)).get();
            // The task always returns a Boolean, so a null here means the future contract was
            // broken.
            NullChecks.checkNotNullValue(created, "get(...)");
            return (Boolean) created;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions from the future without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so checked exceptions pass through undeclared.
        throw (T) thrown;
    }
}
