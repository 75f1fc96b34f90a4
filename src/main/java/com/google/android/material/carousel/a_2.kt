package com.google.android.material.carousel

import android.graphics.Rect
import android.view.View
import app.webview.WebViewBoundsTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.M_2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Own-tree name for an R8-merged layout-change listener; [kind] picks the body. Kind 2 follows a
 * [WebViewBoundsTracker]'s WebView: on each layout it writes the view's on-screen rect, converted,
 * into the helper's first scratch Rect, publishes whether the view is visible and a fresh position
 * state built from the helper.
 */
class a_2(private val target: Any, private val kind: Int) : View.OnLayoutChangeListener {
    @Suppress("UNCHECKED_CAST")
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        when (kind) {
            2 -> {
                val tracker = target as WebViewBoundsTracker
                val helper = tracker.rectHelper as WebViewBoundsTracker
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                val onScreen = Rect(location[0], location[1], location[0] + v.width, location[1] + v.height)
                helper.convertRectToPixels(onScreen, helper.scope as Rect)
                (tracker.mutableVisible as MutableStateFlow<Boolean>).value = v.isShown && v.getGlobalVisibleRect(Rect())
                (tracker.mutableState as MutableStateFlow<Any>).value = M_2(helper)
            }
        }
    }
}
