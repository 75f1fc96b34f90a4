/*
 * A Kotlin suspend lambda that, when invoked with a coroutine scope, launches a
 * TabSelectionCoroutine for the home activity in that scope. create builds a fresh copy bound to
 * the scope, invoke runs that copy, and invokeSuspend does the launch.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.moloco.sdk.internal.publisher.L_2;
import com.zenritro.drama.app.module_home.HomeActivity;

import coroutine.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import launcher.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class HomeCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final HomeActivity activity;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        HomeCoroutine coroutine = new HomeCoroutine(activity, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public HomeCoroutine(HomeActivity homeActivity, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.y(obj);
        // The launch result is not awaited, and the body returns Unit right after this call.
        CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, new TabSelectionCoroutine(this.activity), 3);
        return Unit.INSTANCE;
    }
}
