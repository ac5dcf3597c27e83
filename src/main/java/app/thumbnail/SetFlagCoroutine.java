package app.thumbnail;

import channel.ResultCallback;

import coroutine.SuspendBlock;

import functions.BinaryFunction;

import proto.ResultUtils;

import result.VoidValue;

import resume.ResumeHandle;

import scope.TaskScope;

/**
 * Suspend block that hands the fixed flag to resultCallback once and completes without suspending.
 */
public final class SetFlagCoroutine extends SuspendBlock implements BinaryFunction {
    public final ResultCallback resultCallback;
    public final boolean flag;

    public SetFlagCoroutine(ResultCallback resultCallback, boolean flag, ResumeHandle resumeHandle) {
        super(2, resumeHandle);
        this.resultCallback = resultCallback;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object handle) {
        // Binds a fresh copy to the given handle and runs it at once.
        SetFlagCoroutine setFlagCoroutine = (SetFlagCoroutine) create((TaskScope) scope, (ResumeHandle) handle);
        VoidValue done = VoidValue.INSTANCE;
        setFlagCoroutine.invokeSuspend(done);
        return done;
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle resumeHandle) {
        return new SetFlagCoroutine(this.resultCallback, this.flag, resumeHandle);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        // A failed incoming result is rethrown here, so onResult is not called for it.
        ResultUtils.throwOnFailure(state);
        this.resultCallback.onResult(Boolean.valueOf(this.flag));
        return VoidValue.INSTANCE;
    }
}
