/*
 * Runs ItemStateCollectorKt.collectItemStates for the held fragment as a two-argument suspend
 * lambda. Each invoke starts a new instance from create with Unit, so no label state is shared
 * between calls. invokeSuspend makes the collect call once and returns Unit after it.
 */
package app.feed;

import com.moloco.sdk.internal.publisher.L_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Launched by FeedLaunchCoroutine: collects the episode item state events for the fragment (ItemStateCollectorKt.collectItemStates). */
public final class ItemStateCollector extends Eb.i_2 implements Function2 {
    public final ForYouFragment fragment;
    public int label;

    public ItemStateCollector(ForYouFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // The object argument is unused, and the new instance carries the fragment and the
        // completion.
        return new ItemStateCollector(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ItemStateCollector) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            L_2.y(result);
            this.label = 1;
            // If collectItemStates suspends, the marker goes back to the caller, and the later
            // resume finds label 1 and returns Unit.
            if (ItemStateCollectorKt.collectItemStates(this.fragment, this) == suspended) {
                return suspended;
            }
        } else {
            L_2.y(result);
        }
        return Unit.INSTANCE;
    }
}
