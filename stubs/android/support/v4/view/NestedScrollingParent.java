/*
 * Stand-in for the support library's android.support.v4.view.NestedScrollingParent (support-compat,
 * not served here), which SmartRefreshLayout 2.0.5 implements (it was built before AndroidX). The
 * methods are the ones android.view.ViewGroup already has, so any ViewGroup fulfils them.
 */
package android.support.v4.view;

import android.view.View;

public interface NestedScrollingParent {
    boolean onStartNestedScroll(View child, View target, int axes);

    void onNestedScrollAccepted(View child, View target, int axes);

    void onStopNestedScroll(View target);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed);

    boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);

    boolean onNestedPreFling(View target, float velocityX, float velocityY);

    int getNestedScrollAxes();
}
