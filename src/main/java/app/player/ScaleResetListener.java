package app.player;

import android.animation.Animator;

import androidx.recyclerview.widget.C0_2;

import app.feed.FeedViewHolder;

/**
 * Resets the seek bar scale when the animation ends.
 */
public final class ScaleResetListener implements Animator.AnimatorListener {

    /**
     * 0 resets an EpisodeViewHolder; any other value a FeedViewHolder.
     */
    public final int kind;
    public final C0_2 target;

    public ScaleResetListener(C0_2 target, int caller) {
        this.kind = caller;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel, repeat and start do nothing for any kind.
        switch (this.kind) {
            case 0:
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after a cancel too, so the seek bar always returns to scale
        // 1.0 whatever scale it reached.
        switch (this.kind) {
            case 0:
                EpisodeViewHolder holder = (EpisodeViewHolder) this.target;
                holder.progressSeekBar.setScaleY(1.0F);
                holder.progressSeekBar.setScaleX(1.0F);
                break;
            default:
                FeedViewHolder holder2 = (FeedViewHolder) this.target;
                holder2.progressSeekBar.setScaleY(1.0F);
                holder2.progressSeekBar.setScaleX(1.0F);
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
