/* Stand-in for Material's BottomSheetDragHandleView (com.google.android.material.bottomsheet, Material 1.7+; the
 * served Material 1.4.0 lacks it): the drag handle on top of a bottom sheet. a(handle, view) is its accessibility
 * action: it expands a collapsed sheet or collapses an expanded one. */
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class BottomSheetDragHandleView extends AppCompatImageView {
    public BottomSheetBehavior<?> bottomSheetBehavior;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean a(BottomSheetDragHandleView handle, View view) {
        BottomSheetBehavior<?> behavior = handle.bottomSheetBehavior;
        if (behavior == null || !handle.isEnabled()) {
            return false;
        }
        behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
        return true;
    }
}
