package io.bidmachine.rendering.internal.repository;

import Wb.C_2;

import com.moloco.sdk.internal.publisher.L_2;

import io.bidmachine.rendering.Repository;
import io.bidmachine.rendering.model.Error;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotifyErrorJob extends Eb.i_2 implements Function2 {
    public final Error error;
    public final Repository.ResultCallback callback;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((NotifyErrorJob) create((C_2) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifyErrorJob(Repository.ResultCallback resultCallback, Error error, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.error = error;
        this.callback = resultCallback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new NotifyErrorJob(this.callback, this.error, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.y(obj);
        // An exception thrown by onError is not caught here and propagates out of invokeSuspend.
        // The error object is passed exactly as it was given to the constructor.
        this.callback.onError(this.error);
        return Unit.INSTANCE;
    }
}
