/*
 * Runs a per-activity setup step when an activity's context becomes available, choosing the step
 * by an integer kind given with the activity. Most kinds cast the activity to a generated Hilt
 * base class and call its inject method, while kind 9 prepares the AppCompat delegate instead. The
 * kind and the activity must match, because a wrong pairing fails with a ClassCastException at the
 * cast.
 */
package app.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.zenritro.drama.app.module_history.Hilt_HistoryActivity;
import com.zenritro.drama.app.module_history.Hilt_OrderListActivity;
import com.zenritro.drama.app.module_home.Hilt_HomeActivity;
import com.zenritro.drama.app.module_mylist.Hilt_MyListActivity;
import com.zenritro.drama.app.module_pay.Hilt_PayActivity;
import com.zenritro.drama.app.module_player.Hilt_PlayerActivity;
import com.zenritro.drama.app.module_search.Hilt_SearchActivity;
import com.zenritro.drama.app.module_setting.Hilt_FeedbackActivity;
import com.zenritro.drama.app.module_setting.Hilt_LanguageActivity;
import com.zenritro.drama.app.module_setting.Hilt_SettingsActivity;
import com.zenritro.drama.app.module_splash.Hilt_SplashActivity;

import contextaware.ContextAvailableListener;

public final class ActivityInjector implements ContextAvailableListener {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityInjector(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final void injectInto(Context context) {
        // Kinds 0 to 8 and 10 map to home, my list, pay, player, search, feedback, language,
        // settings, splash and history, and any other value maps to the order list activity.
        switch (this.kind) {
            case 0:
                ((Hilt_HomeActivity) this.activity).inject();
                break;
            case 1:
                ((Hilt_MyListActivity) this.activity).inject();
                break;
            case 2:
                ((Hilt_PayActivity) this.activity).inject();
                break;
            case 3:
                ((Hilt_PlayerActivity) this.activity).inject();
                break;
            case 4:
                ((Hilt_SearchActivity) this.activity).inject();
                break;
            case 5:
                ((Hilt_FeedbackActivity) this.activity).inject();
                break;
            case 6:
                ((Hilt_LanguageActivity) this.activity).inject();
                break;
            case 7:
                ((Hilt_SettingsActivity) this.activity).inject();
                break;
            case 8:
                ((Hilt_SplashActivity) this.activity).inject();
                break;
            case 9:
                // Installs the view factory before calling onCreate on the delegate, and passes it
                // the state saved under the androidx:appcompat key; consuming that key removes it
                // from the registry, so a second run here would receive null.
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.activity;
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                delegate.installViewFactory();
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                break;
            case 10:
                ((Hilt_HistoryActivity) this.activity).inject();
                break;
            default:
                ((Hilt_OrderListActivity) this.activity).inject();
                break;
        }
    }
}
