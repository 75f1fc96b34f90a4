/*
 * Passes the bitmap to the holder's calculator and returns its meanColor.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap

internal suspend fun holderBitmapMeanColorTask(
    holder: BitmapSourceHolder,
    bitmap: Bitmap,
) = holder.calculator.meanColor(bitmap)
