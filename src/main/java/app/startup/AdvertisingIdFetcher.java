/*
 * A two-argument coroutine body that looks up the advertising ID through Google Play services with
 * the owner's appContext. It returns that ID as a string, or an empty string when the client gives
 * none. invoke builds a fresh instance bound to the same owner and runs its body at once with
 * Unit. The body returns its value directly and never suspends.
 */
package app.startup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.impl.SuspendLambda;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.moloco.sdk.internal.publisher.L_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdvertisingIdFetcher extends SuspendLambda implements Function2 {

    public AdvertisingIdFetcher(AppStartupManager owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdvertisingIdFetcher(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdvertisingIdFetcher) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            L_2.y(result);
            // getAdvertisingIdInfo blocks until Play services answers and can throw checked
            // exceptions such as IOException, which reach the catch below.
            String id = AdvertisingIdClient.getAdvertisingIdInfo(this.owner.appContext).getId();
            return id == null ? "" : id;
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns. The outer throw only completes the method's control
            // flow, and the original throwable propagates unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and any throwable leaves as itself.
        throw (T) thrown;
    }

    public final AppStartupManager owner;
}
