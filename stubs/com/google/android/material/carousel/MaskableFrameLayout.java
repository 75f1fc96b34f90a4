/* Stand-in for Material's MaskableFrameLayout (com.google.android.material.carousel, Material 1.8+; the served
 * Material 1.4.0 has no carousel package): a FrameLayout whose children are drawn through a clipping mask.
 * b(layout, canvas) draws the children onto canvas. */
package com.google.android.material.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {
    public MaskableFrameLayout(Context context) {
        super(context);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void drawChildren(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public static void b(MaskableFrameLayout layout, Canvas canvas) {
        layout.drawChildren(canvas);
    }
}
