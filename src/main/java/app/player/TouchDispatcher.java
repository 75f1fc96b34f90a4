/*
 * Touch listener shared by several views, with kind choosing the target's type and handler. Kinds
 * 0 and 4 drive the seek bar of a player page or a feed item. Kinds 1, 2, 3 and any other value
 * pass the view and event to a static handler on the target's class and return its result.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;

import app.feed.FeedViewHolder;

import com.bytedance.sdk.openadsdk.common.sz;
import com.kwai.network.a.xk;
import com.taurusx.tax.ui.TaxWebViewActivity;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

/**
 * Touch listener that dispatches to the target chosen by kind.
 */
public final class TouchDispatcher implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public TouchDispatcher(Object target, int caller) {
        this.kind = caller;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                int action = event.getActionMasked();
                PlayerPageHolder holder = (PlayerPageHolder) target;
                // Masked actions 0, 1 and 3 are down, up and cancel. Down enlarges the bar and
                // shows a preview for the current progress.
                if (action == 0) {
                    holder.getCallbacks().onUserInteracted();
                    holder.setZoomed(true);
                    int progress = holder.getProgressSeekBar().getProgress();
                    holder.updateSeekPreview(progress);
                } else if (action == 1 || action == 3) {
                    // While a drag is still being tracked the bar stays enlarged. The time label
                    // is hidden on every release or cancel (8 is GONE).
                    if (!holder.getSeekTracking()) {
                        holder.setZoomed(false);
                    }
                    holder.getSeekTimeTextView().setVisibility(8);
                }
                // Returning false leaves the event unconsumed, so the seek bar still handles the
                // drag itself.
                return false;

            case 1:
                return sz.c((sz) target, view, event);

            case 2:
                return xk.a((xk) target, view, event);

            case 3:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) target, view, event);

            case 4:
                int action2 = event.getActionMasked();
                FeedViewHolder holder2 = (FeedViewHolder) target;
                if (action2 == 0) {
                    holder2.getClass();
                    holder2.animateSeekScale(true);
                    int progress2 = holder2.getProgressSeekBar().getProgress();
                    holder2.updateSeekTime(progress2);
                } else if (action2 == 1 || action2 == 3) {
                    // Same release rule as kind 0: the scale is kept while seeking continues.
                    if (!holder2.getSeeking()) {
                        holder2.animateSeekScale(false);
                    }
                    holder2.getSeekTimeText().setVisibility(8);
                }
                return false;

            default:
                return TaxWebViewActivity.a((TaxWebViewActivity) target, view, event);
        }
    }
}
