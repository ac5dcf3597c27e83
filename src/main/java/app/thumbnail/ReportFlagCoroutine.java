package app.thumbnail;

import channel.ResultCallback;

import coroutine.SuspendBlock;

import functions.BinaryFunction;

import proto.ResultUtils;

import result.VoidValue;

import resume.ResumeHandle;

import scope.TaskScope;

/**
 * Passes flag to resultCallback exactly once per run and finishes immediately, never suspending.
 */
public final class ReportFlagCoroutine extends SuspendBlock implements BinaryFunction {
    public final ResultCallback resultCallback;
    public final boolean flag;

    public ReportFlagCoroutine(ResultCallback resultCallback, boolean flag, ResumeHandle resumeHandle) {
        super(2, resumeHandle);
        this.resultCallback = resultCallback;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object handle) {
        // Each call builds a new instance tied to handle rather than reusing this one.
        ReportFlagCoroutine reportFlagCoroutine = (ReportFlagCoroutine) create((TaskScope) scope, (ResumeHandle) handle);
        VoidValue done = VoidValue.INSTANCE;
        reportFlagCoroutine.invokeSuspend(done);
        return done;
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle resumeHandle) {
        return new ReportFlagCoroutine(this.resultCallback, this.flag, resumeHandle);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        // A failure state throws before the callback, so the flag is not reported then.
        ResultUtils.throwOnFailure(state);
        this.resultCallback.onResult(Boolean.valueOf(this.flag));
        return VoidValue.INSTANCE;
    }
}
