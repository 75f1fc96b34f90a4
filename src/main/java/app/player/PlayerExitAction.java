/*
 * Runs one of two player-screen actions when invoked. Kinds 0 and 1 call releaseControlsLock, and
 * kind 2 and every other value call finish on the activity. It returns Unit so Kotlin callers can
 * use it as a () -> Unit.
 */
package app.player;

import com.zenritro.drama.app.module_player.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Represents a Function0
 */
public final class PlayerExitAction implements Function0 {

    public final int kind;
    public final PlayerActivity activity;

    public PlayerExitAction(PlayerActivity playerActivity, int caller) {
        this.kind = caller;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke() {
        PlayerActivity.Companion companion = PlayerActivity.Companion;
        PlayerActivity p = activity;
        switch (kind) {
            case 0:
                p.releaseControlsLock();
                return Unit.INSTANCE;
            case 1:
                p.releaseControlsLock();
                return Unit.INSTANCE;
            case 2:
                p.finish();
                return Unit.INSTANCE;
            // Unknown kinds fall through to finish, which closes the screen.
            default:
                p.finish();
                return Unit.INSTANCE;
        }
    }
}
