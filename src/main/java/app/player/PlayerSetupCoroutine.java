/*
 * Coroutine block that, when run, starts ten player-screen blocks in the scope it was given.
 * create copies the activity into a new instance bound to the scope and continuation, and invoke
 * builds that instance and runs invokeSuspend with Unit. Each block goes to Wb.F_2.E with the
 * scope, two nulls and 3, in a fixed order, and the method then returns Unit without waiting on
 * them.
 */
package app.player;

import com.zenritro.drama.app.module_player.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Launches the player screen's observer jobs in the given scope.
 */
public final class PlayerSetupCoroutine extends Eb.i_2 implements Function2 {
    /** For X_2.m, which takes the block before any continuation exists. */
    public PlayerSetupCoroutine(PlayerActivity playerActivity) {
        this(playerActivity, null);
    }

    public PlayerSetupCoroutine(PlayerActivity playerActivity, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        activity = playerActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PlayerSetupCoroutine playerSetupCoroutine = new PlayerSetupCoroutine(activity, continuation);
        playerSetupCoroutine.scope = obj;
        return playerSetupCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PlayerSetupCoroutine) create((Wb.C_2) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is passed to L_2.y before any block is started.
        com.moloco.sdk.internal.publisher.L_2.y(obj);
        Wb.C_2 coroutineScope = (Wb.C_2) scope;
        Wb.F_2.E(coroutineScope, null, null, new EpisodeListObserver(activity, null), 3);
        Wb.F_2.E(coroutineScope, null, null, new EpisodeUpdateObserver(activity, null), 3);
        Wb.F_2.E(coroutineScope, null, null, new UnlockResultObserver(activity, null), 3);
        Wb.F_2.E(coroutineScope, null, null, new ObservePrimaryStateJob(activity, null), 3);
        Wb.F_2.E(coroutineScope, null, null, new ObserveSecondaryStateJob(activity, null), 3);
        Wb.F_2.E(coroutineScope, null, null, new ObserveTertiaryStateJob(activity, null), 3);
        Wb.F_2.E(coroutineScope, null, null, new ObserveControlsJob(activity, null), 3);
        Wb.F_2.E(coroutineScope, null, null, new ObserveOverlayJob(activity, null), 3);
        Wb.F_2.E(coroutineScope, null, null, new ObserveLoadingJob(activity, null), 3);
        Wb.F_2.E(coroutineScope, null, null, new LoadingVisibilityObserver(activity, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Set only by create. invokeSuspend casts it to the scope type, so an instance built directly
     * by a constructor must go through create or invoke before it runs.
     */
    public Object scope;
    public final PlayerActivity activity;
}
