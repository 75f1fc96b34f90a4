package io.bidmachine.rendering.internal.repository;

import Wb.C_2;

import com.moloco.sdk.internal.publisher.L_2;

import io.bidmachine.rendering.Repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotifySuccessJob extends Eb.i_2 implements Function2 {
    public final Repository.ResultCallback callback;
    public final Object value;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((NotifySuccessJob) create((C_2) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifySuccessJob(Repository.ResultCallback resultCallback, Object obj, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = resultCallback;
        this.value = obj;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new NotifySuccessJob(this.callback, this.value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.y(obj);
        // value is typed Object and is passed on without a check or cast, so the callback receives
        // exactly what the constructor got. Exceptions from onSuccess are not caught here.
        this.callback.onSuccess(this.value);
        return Unit.INSTANCE;
    }
}
