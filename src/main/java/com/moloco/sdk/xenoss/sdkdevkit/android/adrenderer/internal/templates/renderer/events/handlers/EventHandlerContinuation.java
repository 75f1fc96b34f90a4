/*
 * Delivers one event string to a ResumePageTask's listener as a two-argument function. invoke
 * builds a fresh copy bound to the given continuation through create and runs its invokeSuspend at
 * once. That method rethrows a failed result, then passes eventData to handler.listener.onEvent
 * and returns Unit, so it never returns the suspended marker.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import Wb.C_2;

import com.moloco.sdk.internal.publisher.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class EventHandlerContinuation extends Eb.i_2 implements Function2 {
    public final ResumePageTask handler;
    public final String eventData;

    public EventHandlerContinuation(ResumePageTask handler, String eventData, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.eventData = eventData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores value and copies handler and eventData into a new object tied to the given
        // continuation, so each run gets its own instance.
        return new EventHandlerContinuation(handler, eventData, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a C_2 or the cast throws ClassCastException; it is not stored, and the
        // Unit passed on is the result that invokeSuspend checks.
        return ((EventHandlerContinuation) create((C_2) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is thrown here, before the listener runs, so onEvent is skipped in that
        // case.
        ResultUtils.throwOnFailure(result);
        handler.listener.onEvent(eventData);
        return Unit.INSTANCE;
    }
}
