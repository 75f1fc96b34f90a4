/*
 * Serves two roles, with the kind picking the branch in each. As a LazyValue, get converts the
 * owner, either a rendering event name or a view component type, through
 * AdaptiveRenderingParamsKt. Through a(), it launches a first-page load on the scope X_2.j returns
 * for an activity's view model. The owner's runtime type must match the branch the kind selects;
 * otherwise the casts throw ClassCastException.
 */
package app.rendering2;

import app.coroutines.core.CoroutineLauncher;

import androidx.lifecycle.X_2;
import androidx.swiperefreshlayout.widget.i_2;

import app.video.LoadFirstOrderPageKt;
import app.video.LoadFirstVideoPageKt;
import app.video.VideoFeedViewModel;
import app.video.OrderListViewModel;

import com.zenritro.drama.app.module_history.HistoryActivity;
import com.zenritro.drama.app.module_history.OrderListActivity;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

public final class ActivityLazyTask implements LazyValue, i_2 {
    public final int kind;
    public final Object owner;

    @Override
    public final Object get() {
        // Kind 0 treats the owner as a ViewComponentType and calls d. Any other kind treats it as
        // an EventName and calls c.
        switch (this.kind) {
            default: {
                return AdaptiveRenderingParamsKt.c((Rendering.Phase.Event.EventName)this.owner);
            }
            case 0: {
                return AdaptiveRenderingParamsKt.d((Rendering.Phase.ViewComponent.ViewComponentType)this.owner);
            }
        }
    }

    @Override
    public final void a() {
        // Only kind 2 reaches the history branch. Kinds 0, 1 and all others take the order-list
        // branch.
        switch (this.kind) {
            default: {
                OrderListActivity.Companion companion = OrderListActivity.Companion;
                OrderListActivity orderListActivity = (OrderListActivity)this.owner;
                OrderListViewModel orderListViewModel = orderListActivity.getViewModel();
                // getClass throws NullPointerException if the activity returned no view model,
                // before launch runs.
                orderListViewModel.getClass();
                // The lambda ignores its scope argument and only passes the captured view model
                // and continuation to LoadFirstOrderPage.
                CoroutineLauncher.launch(X_2.j(orderListViewModel), null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> LoadFirstOrderPageKt.LoadFirstOrderPage(orderListViewModel, continuation), 3);
                return;
            }
            case 2: {
                HistoryActivity historyActivity = (HistoryActivity)this.owner;
                VideoFeedViewModel videoFeedViewModel = historyActivity.getViewModel();
                videoFeedViewModel.getClass();
                // This branch follows the same pattern for the history screen, loading the first
                // video page instead.
                CoroutineLauncher.launch(X_2.j(videoFeedViewModel), null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> LoadFirstVideoPageKt.LoadFirstVideoPage(videoFeedViewModel, continuation), 3);
            }
        }
    }

    public ActivityLazyTask(Object object, int kind) {
        this.kind = kind;
        this.owner = object;
    }
}
