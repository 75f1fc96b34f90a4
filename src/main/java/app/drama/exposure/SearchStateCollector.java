/*
 * Coroutine body that, once started with a scope, asks the search activity to start observing its
 * UI state and then completes at once with Unit. create makes a new instance per launch that holds
 * the activity and the given scope. invoke runs that new instance, so the instance it is called on
 * is not changed.
 */
package app.drama.exposure;

import Wb.C_2;
import Wb.F_2;

import com.moloco.sdk.internal.publisher.L_2;
import com.zenritro.drama.app.module_search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* 在协程作用域里启动 SearchActivityCollector */
public final class SearchStateCollector extends Eb.i_2 implements Function2 {

    public final SearchActivity activity;

    public Object scope;

    public SearchStateCollector(SearchActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The activity is shared across instances; only the scope differs per launch.
        SearchStateCollector deCoreferenceContinuation = new SearchStateCollector(activity, continuation);
        deCoreferenceContinuation.scope = obj;
        return deCoreferenceContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a C_2, or the cast throws before observeUi is reached.
        return ((SearchStateCollector) create((C_2) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object originValue) {
//        1.挂起标记（此处未使用）
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

//        2.处理传入的结果
        L_2.y(originValue);

//        3.让 SearchActivity 收集搜索状态（observeUi，SearchActivityCollector 的现名）
        activity.observeUi();
        // This returns Unit right after observeUi, which collects in the activity's own scope.
        return Unit.INSTANCE;
    }
}
