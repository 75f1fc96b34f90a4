/*
 * Coroutine body, written in Kotlin's suspend-lambda form, that starts the collector jobs of a
 * FeedbackActivity. invoke first builds a fresh copy through create, which stores the
 * CoroutineScope in result. It then runs invokeSuspend on that copy, which launches four child
 * coroutines in the scope and returns Unit at once without suspending.
 */
package app.feedback;

import app.scope.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.suspend.SuspendLambda;

import com.moloco.sdk.internal.publisher.L_2;
import com.zenritro.drama.app.module_setting.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedbackActivityInitializer extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope received through create; invokeSuspend casts it back, so it must be
     * set before invokeSuspend runs.
     */
    public Object result;
    public final FeedbackActivity activity;

    public FeedbackActivityInitializer(FeedbackActivity activity) {
        this(activity, null);
    }

    public FeedbackActivityInitializer(FeedbackActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is made for each call, so every run keeps its own scope and continuation
        // while the activity reference is shared.
        FeedbackActivityInitializer copy = new FeedbackActivityInitializer(activity, continuation);
        copy.result = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FeedbackActivityInitializer) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Launches the activity's collectors in the received scope.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // L_2.y receives the resumed value first, before the scope is read.
        L_2.y(obj);
        CoroutineScope scope = (CoroutineScope) result;
        FeedbackActivity activity = this.activity;
        // Every job gets the same activity and the same trailing launch arguments. All four are
        // started before this returns, and none of them is awaited.
        CoroutineLauncher.launch(scope, null, null, new ImageListCollectJob(activity, null), 3);
        CoroutineLauncher.launch(scope, null, null, new SubmitStateCollectJob(activity, null), 3);
        CoroutineLauncher.launch(scope, null, null, new FeedbackTypesCollector(activity, null), 3);
        CoroutineLauncher.launch(scope, null, null, new FeedbackLabelsCollector(activity, null), 3);
        return Unit.INSTANCE;
    }
}
