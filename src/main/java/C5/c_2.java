package C5;

import android.view.View;

import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.internal.EventBinding;

/**
 * Own-tree name for the Facebook SDK's codeless event logging: c(mapping, root, host) logs the
 * event the binding describes for a click on host.
 */
public final class c_2 {
    private c_2() {
    }

    public static void c(EventBinding mapping, View rootView, View hostView) {
        CodelessLoggingEventListener.logEvent$facebook_core_release(mapping, rootView, hostView);
    }
}
