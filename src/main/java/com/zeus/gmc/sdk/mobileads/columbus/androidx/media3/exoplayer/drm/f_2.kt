package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.drm

import android.graphics.Typeface

/**
 * Own-tree name for the platform call that gives a typeface in medium weight (500), not italic
 * (Typeface.create(family, weight, italic), API 28).
 */
object f_2 {
    @JvmStatic
    fun d(family: Typeface): Typeface = Typeface.create(family, 500, false)
}
