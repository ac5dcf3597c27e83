/*
 * Sends a fixed boolean back to a Flutter method-channel result from inside a coroutine. invoke
 * makes a fresh copy bound to the continuation and runs invokeSuspend, which calls success with
 * the flag; invoke itself always returns Unit.
 */
package app.thumbnail;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import io.flutter.plugin.common.MethodChannel$Result;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ReportFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MethodChannel$Result resultCallback;
    public final boolean flag;

    public ReportFlagCoroutine(MethodChannel$Result resultCallback, boolean flag, Continuation resumeHandle) {
        super(2, resumeHandle);
        this.resultCallback = resultCallback;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object handle) {
        ReportFlagCoroutine reportFlagCoroutine = (ReportFlagCoroutine) create((CoroutineScope) scope, (Continuation) handle);
        Unit done = Unit.INSTANCE;
        reportFlagCoroutine.invokeSuspend(done);
        return done;
    }

    @Override
    public final Continuation create(Object value, Continuation resumeHandle) {
        return new ReportFlagCoroutine(this.resultCallback, this.flag, resumeHandle);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        // A failed incoming result throws here, before the callback is touched.
        ResultKt.throwOnFailure(state);
        // The flag is boxed so the channel receives a Boolean; success is called once per run.
        this.resultCallback.success(Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }
}
