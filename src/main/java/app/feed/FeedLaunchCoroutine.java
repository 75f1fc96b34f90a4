/*
 * Starts the For You fragment's six collector coroutines. Each collector is built with the
 * fragment and handed to F_2.E together with the scope that create stored. create builds a copy
 * with the new continuation and keeps the first argument as that scope. invoke runs create and
 * then invokeSuspend. invokeSuspend goes straight through without suspending and returns Unit once
 * all six collectors are handed off.
 */
package app.feed;

import Wb.C_2;
import Wb.F_2;

import com.moloco.sdk.internal.publisher.L_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Launches the fragment's collectors in the scope it is started in. */
public final class FeedLaunchCoroutine extends Eb.i_2 implements Function2 {
    /**
     * Filled only by create; instances made directly by a constructor leave it null.
     */
    public Object scope;
    /**
     * Holds the fragment, not a view model, and each collector is built with it.
     */
    public final ForYouFragment viewModel;

    public FeedLaunchCoroutine(ForYouFragment forYouFragment) {
        this(forYouFragment, null);
    }

    public FeedLaunchCoroutine(ForYouFragment forYouFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = forYouFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        FeedLaunchCoroutine feedLaunchCoroutine = new FeedLaunchCoroutine(this.viewModel, completion);
        feedLaunchCoroutine.scope = obj;
        return feedLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FeedLaunchCoroutine) create((C_2) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.y(result);
        C_2 coroutineScope = (C_2) this.scope;
        // The collectors are handed over in a fixed order: feed items, selection events, item
        // state, error messages, cover image, loading state.
        F_2.E(coroutineScope, null, null, new FeedItemsCollector(this.viewModel, null), 3);
        F_2.E(coroutineScope, null, null, new SelectionEventCollector(this.viewModel, null), 3);
        F_2.E(coroutineScope, null, null, new ItemStateCollector(this.viewModel, null), 3);
        F_2.E(coroutineScope, null, null, new ErrorMessageCollector(this.viewModel, null), 3);
        F_2.E(coroutineScope, null, null, new CoverImageCollector(this.viewModel, null), 3);
        F_2.E(coroutineScope, null, null, new LoadingStateCollector(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
