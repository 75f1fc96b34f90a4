package io.bidmachine.rendering.internal.repository;

import Wb.C_2;

import com.moloco.sdk.internal.publisher.L_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportSuccessJob extends Eb.i_2 implements Function2 {
    public final MediaRepository.CallbackProvider callbackProvider;
    public final Object value;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportSuccessJob) create((C_2) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ReportSuccessJob(MediaRepository.CallbackProvider callbackProvider, Object obj, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callbackProvider = callbackProvider;
        this.value = obj;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new ReportSuccessJob(this.callbackProvider, this.value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.y(obj);
        // The callback is looked up from the provider only at this point, so a callback swapped in
        // after the job was created still gets the value. value is passed on unchanged and
        // unchecked.
        MediaRepository.CallbackProvider.access$getCallback(this.callbackProvider).onSuccess(this.value);
        return Unit.INSTANCE;
    }
}
