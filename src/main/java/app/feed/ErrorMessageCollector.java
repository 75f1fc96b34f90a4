/*
 * Runs ErrorMessageCollectorKt.collectErrorMessages for the held fragment as a two-argument
 * suspend lambda. Each invoke builds a fresh instance through create, passing only the fragment
 * and the completion, and runs it with Unit. invokeSuspend makes the call on label 0 and returns
 * Unit once that call completes.
 */
package app.feed;

import com.moloco.sdk.internal.publisher.L_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Launched by FeedLaunchCoroutine: collects the preloader's error messages for the fragment (ErrorMessageCollectorKt.collectErrorMessages). */
public final class ErrorMessageCollector extends Eb.i_2 implements Function2 {
    public final ForYouFragment fragment;
    public int label;

    public ErrorMessageCollector(ForYouFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ErrorMessageCollector(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ErrorMessageCollector) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 means first entry. After a suspension, the resumed pass lands in the else branch
        // and just returns Unit.
        if (this.label == 0) {
            L_2.y(result);
            this.label = 1;
            if (ErrorMessageCollectorKt.collectErrorMessages(this.fragment, this) == suspended) {
                return suspended;
            }
        } else {
            L_2.y(result);
        }
        return Unit.INSTANCE;
    }
}
