package io.bidmachine.rendering.internal.repository;

import Wb.C_2;

import com.moloco.sdk.internal.publisher.L_2;

import io.bidmachine.rendering.Repository;
import io.bidmachine.rendering.model.Error;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that passes error to a callback fixed at construction, unlike ReportErrorJob,
 * which looks its callback up through a provider.
 */
public final class NotifyErrorJob extends Eb.i_2 implements Function2 {
    public final Error error;
    public final Repository.ResultCallback callback;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((NotifyErrorJob) create((C_2) scope, (Cb.e_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifyErrorJob(Repository.ResultCallback resultCallback, Error error, Cb.e_2 continuation) {
        super(2, continuation);
        this.error = error;
        this.callback = resultCallback;
    }

    @Override
    public final Cb.e_2 create(Object value, Cb.e_2 continuation) {
        return new NotifyErrorJob(this.callback, this.error, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Db.a_2 coroutineSingletons = Db.a_2.COROUTINE_SUSPENDED;
        L_2.y(obj);
        // The callback runs on whichever dispatcher launches this job.
        this.callback.onError(this.error);
        return Unit.INSTANCE;
    }
}
