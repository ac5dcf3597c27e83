/*
 * Reports a fixed boolean to a Flutter method-channel result from a coroutine, built the same way
 * as ReportFlagCoroutine. invoke copies the callback and flag into a new instance tied to the
 * given continuation, runs invokeSuspend with Unit, and returns Unit itself, so the caller never
 * sees the value invokeSuspend returns.
 */
package app.thumbnail;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import io.flutter.plugin.common.MethodChannel$Result;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MethodChannel$Result resultCallback;
    public final boolean flag;

    public SetFlagCoroutine(MethodChannel$Result resultCallback, boolean flag, Continuation resumeHandle) {
        super(2, resumeHandle);
        this.resultCallback = resultCallback;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object handle) {
        SetFlagCoroutine setFlagCoroutine = (SetFlagCoroutine) create((CoroutineScope) scope, (Continuation) handle);
        Unit done = Unit.INSTANCE;
        setFlagCoroutine.invokeSuspend(done);
        return done;
    }

    @Override
    public final Continuation create(Object value, Continuation resumeHandle) {
        // Only the callback and flag are carried over; the value argument is ignored.
        return new SetFlagCoroutine(this.resultCallback, this.flag, resumeHandle);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        // A failed incoming result is rethrown here, so success is not called for it.
        ResultKt.throwOnFailure(state);
        this.resultCallback.success(Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }
}
