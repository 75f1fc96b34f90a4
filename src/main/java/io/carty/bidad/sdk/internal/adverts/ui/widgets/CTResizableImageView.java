/*
 * An ImageView that can force its measured size to a fixed aspect ratio, taken from the
 * constructor, the setters or the ResizableView XML attributes. With a positive ratio, base 0
 * keeps the offered width and derives the height, base 1 keeps the offered height and derives the
 * width, and any other base uses both offered sizes unchanged. A ratio of zero or less falls back
 * to normal ImageView measuring.
 */
package io.carty.bidad.sdk.internal.adverts.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import io.carty.bidad.sdk.ResourceIds;

public class CTResizableImageView extends ImageView {
    public float ratio = -1.0f;
    public int base = -1;

    public CTResizableImageView(Context context, float ratio, int base) {
        super(context);
        this.ratio = ratio;
        this.base = base;
    }

    /**
     * The setters only store the value; a change shows up at the next measure pass, for example
     * after requestLayout.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setBase(int base) {
        this.base = base;
    }

    public CTResizableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets the size directly without calling super, so the drawable's own size and the spec
        // modes are ignored. For example, width 1080, ratio 0.5625 and base 0 give height
        // round(607.5) = 608.
        if (ratio > 0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (base == 0) {
                height = Math.round(width * ratio);
            }else if (base == 1){
                width = Math.round(height * ratio);
            }
            setMeasuredDimension(width, height);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Missing attributes default to -1, which disables resizing. Parse errors are logged, and the
     * TypedArray is always recycled in finally.
     */
    public CTResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, ResourceIds.styleable.ResizableView);
            this.ratio = ta.getFloat(ResourceIds.styleable.ResizableView_resize_ratio, -1.0f);
            this.base = ta.getInt(ResourceIds.styleable.ResizableView_resize_base, -1);
        } catch (Throwable t) {
            t.printStackTrace();
            Log.e("ResizableImageView", "init error:" + t.getMessage());
        } finally {
            try {
                if (ta != null) {
                    ta.recycle();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        Log.i("ResizableImageView", "ratio:" + this.ratio + " base:" + this.base);
    }
}
