/*
 * Captures two ints, a kind code and one holder object so a single instance can act as an
 * ActionConsumer, a ListenerSet event for each bundled player library, or a window-insets
 * listener. invoke switches on kind, casts holder to the type its branch needs, and passes first
 * and second in that order to one static helper. onApplyWindowInsets ignores kind and always
 * treats holder as margin layout params.
 */
package app.dispatch4;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;

public final class IntArgConsumer implements util.ActionConsumer, ListenerSet.Event, OnApplyWindowInsetsListener, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int kind;
    /**
     * Its type depends on use: Session2 for kind 0, an EventTime for the other kinds, and
     * MarginLayoutParams when the instance serves as an insets listener.
     */
    public final Object holder;
    public final int first;
    public final int second;

    public IntArgConsumer(int first, int second, int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object o) {
        // There is no case 2, so kind 2, like any unlisted value, goes to the default bidmachine
        // branch.
        switch (kind) {
            case 0: {
                DeeplinkData data = (DeeplinkData) o;
                DispatchHelper.dispatchIntValues((Session2)holder, first, second, data);
                return;
            }
            case 1: {
                int second = this.second;
                AnalyticsListener listener = (AnalyticsListener) o;
                DefaultAnalyticsCollector.K((AnalyticsListener.EventTime)holder, first, second, listener);
                return;
            }
            case 3: {
                int second = this.second;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener listener = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener) o;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.m((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)holder, first, second, listener);
                return;
            }
            default: {
                int second = this.second;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) o;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.l((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime)holder, first, second, listener);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int second = this.second;
        // The two ints, the view and the incoming insets go to SearchView.b, and its returned
        // insets become this listener's result.
        return SearchView.b((ViewGroup.MarginLayoutParams)holder, first, second, view, insets);
    }
}
