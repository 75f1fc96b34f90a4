/*
 * Animator listener that restores a seek bar's scale to 1.0 on both axes when its animation
 * finishes, for either a PlayerPageHolder or a FeedViewHolder depending on kind. Only
 * onAnimationEnd acts; the start, repeat and cancel callbacks do nothing for any kind.
 */
package app.player;

import android.animation.Animator;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedViewHolder;

/**
 * Resets the seek bar scale when the animation ends.
 */
public final class ScaleResetListener implements Animator.AnimatorListener {

    /**
     * 0 resets an PlayerPageHolder; any other value a FeedViewHolder.
     */
    public final int kind;
    /**
     * Cast to the holder type in onAnimationEnd, so it must match kind.
     */
    public final RecyclerView.ViewHolder target;

    public ScaleResetListener(RecyclerView.ViewHolder target, int caller) {
        this.kind = caller;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // A cancelled Animator also calls onAnimationEnd afterwards, so the reset still happens
        // without any work here.
        switch (this.kind) {
            case 0:
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                PlayerPageHolder holder = (PlayerPageHolder) this.target;
                holder.getProgressSeekBar().setScaleY(1.0F);
                holder.getProgressSeekBar().setScaleX(1.0F);
                break;
            default:
                FeedViewHolder holder2 = (FeedViewHolder) this.target;
                holder2.getProgressSeekBar().setScaleY(1.0F);
                holder2.getProgressSeekBar().setScaleX(1.0F);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
            case 0:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                break;
        }
    }
}
