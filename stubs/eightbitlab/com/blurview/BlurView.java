/*
 * Stand-in for eightbitlab.com.blurview.BlurView (Dimezis BlurView 3, served only from JitPack).
 * A renderer: instead of blurring what lies behind it in its BlurTarget, it fills itself with the
 * overlay colour (or the frame-clear drawable when no colour is set) and draws its children on top.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private int overlayColor = Color.TRANSPARENT;
    private Drawable frameClearDrawable;
    private float blurRadius;
    private BlurTarget target;

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Starts blurring the given target; the returned facade sets the blur's parameters. */
    public BlurView setupWith(BlurTarget target) {
        this.target = target;
        invalidate();
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        this.frameClearDrawable = drawable;
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.blurRadius = radius;
        invalidate();
        return this;
    }

    public BlurView setOverlayColor(int color) {
        if (overlayColor != color) {
            overlayColor = color;
            invalidate();
        }
        return this;
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (target != null && frameClearDrawable != null && Color.alpha(overlayColor) == 0) {
            frameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
            frameClearDrawable.draw(canvas);
        }
        canvas.drawColor(overlayColor);
        super.onDraw(canvas);
    }
}
