/*
 * A FrameLayout that locks one side of its size to the other by a ratio, taken from the
 * constructor, the setters or the ResizableView XML attributes. Unlike the image variant, it
 * rewrites the derived side's measure spec as EXACTLY and lets FrameLayout measure its children
 * against it. Base 0 derives height from width, and any other base derives width from height.
 */
package io.carty.bidad.sdk.internal.adverts.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import io.carty.bidad.sdk.ResourceIds;

public class CTResizableLayout extends FrameLayout {
    public float ratio =-1.0f;
    public int base =-1;

    /**
     * Stored only; a new value is applied at the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setBase(int base) {
        this.base = base;
    }

    public CTResizableLayout(Context context, float ratio, int base) {
        super(context);
        this.ratio = ratio;
        this.base = base;
    }

    public CTResizableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a height spec of 400 with ratio 1.5 and base 1 becomes an EXACTLY 600 width
        // spec. A ratio of zero or less passes both specs through untouched.
        if(ratio>0){
            int size;
            if(base==0){
                size = MeasureSpec.getSize(widthMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(ratio*size), MeasureSpec.EXACTLY);
            }else {
                size = MeasureSpec.getSize(heightMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(ratio*size), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Missing attributes default to -1, which disables resizing. A failure while reading is
     * logged, and the TypedArray is recycled in finally either way.
     */
    public CTResizableLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, ResourceIds.styleable.ResizableView);
            this.ratio = ta.getFloat(ResourceIds.styleable.ResizableView_resize_ratio , -1.0f);
            this.base = ta.getInt(ResourceIds.styleable.ResizableView_resize_base , -1);

        } catch (Throwable t) {
            t.printStackTrace();
            Log.e("CTResizableLayout", "init error:" + t.getMessage());
        }finally {
            try {
                if(ta != null){
                    ta.recycle();
                }
            }catch(Throwable t){
                t.printStackTrace();
            }
        }

        Log.i("CTResizableLayout", "ratio:" + this.ratio + " base:" + this.base);
    }
}
