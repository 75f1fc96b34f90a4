/*
 * Resolves the view through the holder's resolver, then captures the result with its capturer's
 * captureAsync.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.view.View

internal suspend fun holderViewColorTask(
    holder: BitmapSourceHolder,
    view: View,
) = holder.capturer.captureAsync(holder.resolver.resolve(view))
