/*
 * Coroutine body, in Kotlin's suspend-lambda form, that starts the two collectors of a
 * LanguageActivity. invoke builds a copy through create, which keeps the CoroutineScope in result,
 * then calls invokeSuspend on it. invokeSuspend launches the language code and language list
 * collectors in that scope and returns Unit without waiting for them.
 */
package app.feedback;

import app.scope.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.suspend.SuspendLambda;

import com.moloco.sdk.internal.publisher.L_2;
import com.zenritro.drama.app.module_setting.LanguageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LanguageActivityInitializer extends SuspendLambda implements Function2 {
    /**
     * The scope is set only by create; invokeSuspend on an instance built directly would read null
     * here.
     */
    public Object result;
    public final LanguageActivity activity;

    public LanguageActivityInitializer(LanguageActivity activity) {
        this(activity, null);
    }

    public LanguageActivityInitializer(LanguageActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation works on its own copy, carrying the new continuation and scope but the
        // same activity.
        LanguageActivityInitializer copy = new LanguageActivityInitializer(activity, continuation);
        copy.result = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LanguageActivityInitializer) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Launches the activity's collectors in the received scope.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // L_2.y is given the resumed value before any collector is started.
        L_2.y(obj);
        CoroutineScope scope = (CoroutineScope) result;
        LanguageActivity activity = this.activity;
        // The code collector is launched before the list collector. Both share the scope and the
        // launch arguments, and neither is awaited.
        CoroutineLauncher.launch(scope, null, null, new LanguageCodeCollector(activity, null), 3);
        CoroutineLauncher.launch(scope, null, null, new LanguageListCollector(activity, null), 3);
        return Unit.INSTANCE;
    }
}
