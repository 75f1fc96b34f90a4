package io.bidmachine.rendering.internal.repository;

import Wb.C_2;

import com.moloco.sdk.internal.publisher.L_2;

import io.bidmachine.rendering.model.Error;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportErrorJob extends Eb.i_2 implements Function2 {
    public final Error error;
    public final MediaRepository.CallbackProvider callbackProvider;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportErrorJob) create((C_2) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ReportErrorJob(MediaRepository.CallbackProvider callbackProvider, Error error, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.error = error;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ReportErrorJob(this.callbackProvider, this.error, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.y(obj);
        // The callback is read from the provider when this line runs, not when the job is built,
        // so the error reaches whichever callback the provider holds at that moment. Exceptions
        // from onError propagate out of invokeSuspend.
        MediaRepository.CallbackProvider.access$getCallback(this.callbackProvider).onError(this.error);
        return Unit.INSTANCE;
    }
}
