/*
 * Handles back presses for three targets chosen by kind: the home screen's press-twice-to-exit
 * rule, the player's own back handler, or a function that receives this callback.
 */
package app.ui;

import android.widget.Toast;

import activity.BackNavigationCallback;

import app.res.StringResources;

import com.zenritro.drama.app.module_base.ui.BaseActivity;
import com.zenritro.drama.app.module_home.HomeActivity;
import com.zenritro.drama.app.module_player.PlayerActivity;

import kotlin.jvm.functions.Function1;

public final class BackPressCallback extends BackNavigationCallback {
    public final int kind;
    public final Object target;

    public BackPressCallback(BaseActivity baseActivity, int i) {
        // Passing true makes the callback start enabled.
        super(true);
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.target;
                long currentTimeMillis = System.currentTimeMillis();
                // A second press within 2000 ms finishes the activity. For example, a press at
                // 10000 stores the time and shows the toast, and a press at 11500 (gap 1500)
                // finishes, but a press at 12500 (gap 2500) shows the toast again.
                if (currentTimeMillis - homeActivity.lastTimestamp < 2000) {
                    homeActivity.finish();
                    break;
                } else {
                    homeActivity.lastTimestamp = currentTimeMillis;
                    Toast.makeText(homeActivity, StringResources.press_back_again_to_exit, 0).show();
                    break;
                }
            case 1:
                ((PlayerActivity) this.target).onBack();
                break;
            default:
                ((Function1) this.target).invoke(this);
                break;
        }
    }

    /**
     * The function form always uses kind 2, which falls to the default branch and calls the
     * function with this callback.
     */
    public BackPressCallback(boolean z, Function1 function1) {
        super(z);
        this.kind = 2;
        this.target = function1;
    }
}
