/*
 * Switches to finalContext and runs sourceRectMeanColorTask there. The per-region async jobs
 * become children of this withContext block, so it returns only after all of them finish.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Rect
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal suspend fun sourceBitmapRectTask(
    finalContext: CoroutineContext,
    bitmap: Bitmap,
    safeRenderBounds: Rect,
    source: ViewSourceHolder,
) = withContext(finalContext) {
    sourceRectMeanColorTask(bitmap, safeRenderBounds, source, finalContext)
}
