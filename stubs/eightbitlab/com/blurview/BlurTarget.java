/*
 * Stand-in for eightbitlab.com.blurview.BlurTarget (Dimezis BlurView 3, served only from JitPack):
 * the container whose drawing a BlurView blurs. Here it is a plain FrameLayout.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurTarget extends FrameLayout {
    public BlurTarget(Context context) {
        super(context);
    }

    public BlurTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurTarget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
