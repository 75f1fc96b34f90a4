package com.applovin.impl.adview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listeners, chosen by kind (an own merged listener under a library package name):
 * 5 a scrolling description inside a pager: while the finger is down the parents may not take the
 * gesture, so the text scrolls instead of the page.
 */
class p_2(private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (kind == 5) {
            val up = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
            v.parent?.requestDisallowInterceptTouchEvent(!up)
        }
        return false
    }
}
