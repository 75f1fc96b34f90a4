/* Stand-in for Material's SearchView (com.google.android.material.search.SearchView, Material 1.8+; the
 * served Material 1.4.0 has no search package). b is its window-insets step: the given start margins
 * plus the system window's left and right insets become the view's side margins. */
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class SearchView extends FrameLayout {
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static WindowInsetsCompat b(ViewGroup.MarginLayoutParams layoutParams, int leftMargin, int rightMargin, View view, WindowInsetsCompat insets) {
        layoutParams.leftMargin = leftMargin + insets.getSystemWindowInsetLeft();
        layoutParams.rightMargin = rightMargin + insets.getSystemWindowInsetRight();
        view.setLayoutParams(layoutParams);
        return insets;
    }
}
