/*
 * Splits safeRenderBounds through the source's viewport into regions and computes each region's
 * colour in its own async job. The results come back in region order once all jobs complete;
 * awaitAll throws if any job fails.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Rect
import io.bidmachine.rendering.internal.CoroutineDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.sourceRectMeanColorTask(
    bitmap: Bitmap,
    safeRenderBounds: Rect,
    source: ViewSourceHolder,
    finalContext: CoroutineContext,
) = source.viewportSource
    .split(safeRenderBounds)
    .map {
        // In the sum below, elements of this context replace those of finalContext with the same
        // key.
        val context = CoroutineDispatchers.instance.context()
        async(finalContext + context) { sourceRectColor(source, bitmap, it) }
    }
    .awaitAll()
