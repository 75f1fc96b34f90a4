/*
 * Resolves the view through the source's resolver, then captures the result with its capturer's
 * captureAsync.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.view.View

internal suspend fun sourceViewColorTask(
    source: ViewSourceHolder,
    view: View,
) = source.capturer.captureAsync(source.resolver.resolve(view))
