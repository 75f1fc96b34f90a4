package com.bumptech.glide

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.classify.feed.RecommendSpacingDecoration
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.V_2

/**
 * The app's own view helpers under a merged name (not Glide): a short toast, and the layout
 * steps shared by the discover recommend blocks.
 */
object d_2 {

    /** Shows message as a short toast. */
    @JvmStatic
    fun K(context: Context, message: CharSequence?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Lays out a block's root and header: the header shows, with a smaller gap to the content for
     * the compact (rank grid) header.
     */
    @JvmStatic
    fun e(itemRoot: View, headerView: View, compactHeader: Boolean, dp: V_2) {
        headerView.visibility = View.VISIBLE
        val lp = headerView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val bottom = dp.invoke(if (compactHeader) 8 else 12).toInt()
        if (lp.bottomMargin != bottom) {
            lp.bottomMargin = bottom
            headerView.layoutParams = lp
        }
        itemRoot.requestLayout()
    }

    /**
     * Resets a block's inner list before a style lays it out again: drops a snap helper left by a
     * previous style and lets the outer list do the vertical scrolling.
     */
    @JvmStatic
    fun d(recyclerView: RecyclerView) {
        recyclerView.onFlingListener = null
        recyclerView.isNestedScrollingEnabled = false
    }

    /** Adds the spacing between the cards of a block of the given style. */
    @JvmStatic
    fun f(recyclerView: RecyclerView, styleCode: Int, dp: V_2) {
        recyclerView.addItemDecoration(
            RecommendSpacingDecoration(styleCode, dp.invoke(9).toInt(), dp.invoke(12).toInt(), false)
        )
    }

    /** A system property's value (android.os.SystemProperties.get), "" when unset or unreadable. */
    @JvmStatic
    fun k(key: String): String =
        try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java, String::class.java)
                .invoke(null, key, "") as? String ?: ""
        } catch (e: Exception) {
            ""
        }
}
