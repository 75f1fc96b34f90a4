package com.bumptech.glide

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The app's own helpers under a merged name (not Glide).
 */
object c_2 {

    /**
     * Whether a navigation bar of the given height takes space at the bottom of the activity:
     * the height is positive and the window shows its navigation bar.
     */
    @JvmStatic
    fun F(activity: Activity, navigationBarHeight: Int): Boolean {
        if (navigationBarHeight <= 0) return false
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return true
        return insets.isVisible(WindowInsetsCompat.Type.navigationBars())
    }
}
