/*
 * Centres a view horizontally inside a slot of a container by setting its translationX, once
 * layout has given the view a width; it runs as a deferred Runnable.
 */
package app.classify.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class CoverAlignmentTask implements Runnable
{
    public final View target;
    public final LinearLayout container;
    public final ClassifyFragment fragment;
    public final float startOffset;
    public final float targetWidth;
    
    public CoverAlignmentTask(final ClassifyFragment fragment, final View target, final LinearLayout container, final float startOffset, final float targetWidth) {
        this.fragment = fragment;
        this.target = target;
        this.container = container;
        this.startOffset = startOffset;
        this.targetWidth = targetWidth;
    }
    
    @Override
    public final void run() {
        if (!this.fragment.isAdded()) {
            return;
        }
        final int width = this.target.getWidth();
        // A width of zero means the view has not been measured yet, so the task does nothing.
        if (width <= 0) {
            return;
        }
        // Example: container left 10, offset 20, slot 100, width 60 and target left 0 give
        // 10+20+20-0 = 50.
        this.target.setTranslationX(this.container.getLeft() + this.startOffset + (this.targetWidth - width) / 2.0f - this.target.getLeft());
    }
}
