/*
 * Packs a video list and an integer into a kotlin Pair, as a coroutine lambda body that completes
 * without suspending. invoke copies its arguments into a new instance bound to the caller's
 * continuation and runs invokeSuspend on that instance at once. As a result, invoke does not write
 * the result and originItem fields of the instance it is called on.
 */
package app.drama.exposure;

import com.moloco.sdk.internal.publisher.L_2;
import com.zenritro.drama.app.lib_common.model.LibraryVideo;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/* 把 (List, Integer) 打包成 Pair 的挂起 lambda */
public final class ResultPairContinuation extends Eb.i_2 implements Nb.l_2 {
    public List result;
    public int originItem;

    public ResultPairContinuation(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object list, Object index, Object continuation) {
        int i = ((Number) index).intValue();
        // A fresh instance per call keeps each call's list and index apart, because these fields
        // are mutable.
        ResultPairContinuation deCoreferenceContinuation = new ResultPairContinuation(3, (kotlin.coroutines.Continuation) continuation);
        deCoreferenceContinuation.result = (List) list;
        deCoreferenceContinuation.originItem = i;
        return deCoreferenceContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object originValue) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.y(originValue);
        List<LibraryVideo> list = (List<LibraryVideo>) result;
        int intValue = originItem;
        // Example: a list of 20 videos with index 2 yields Pair(list, 2).
        return new Pair(list, new Integer(intValue));
    }
}
