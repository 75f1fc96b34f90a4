/*
 * Exposes the awaitLayout extension on one view as a suspend task.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.view.View
import io.bidmachine.util.awaitLayout

internal suspend fun awaitLayoutTask(
    requireView: View
) = requireView.awaitLayout()
