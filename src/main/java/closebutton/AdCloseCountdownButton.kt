package closebutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CountdownState
import kotlinx.coroutines.delay
import renderers.OverlayRenderer

/**
 * The ad's close (or skip) button after a countdown: counts [countdown] down a second at a time, then
 * calls [onCountdownFinished]; once it has finished, [canClose] holds and [isCloseButtonEnabled] is
 * not false, a click closes the ad. [onButtonRendered] is told the button has no measured bounds.
 */
@Composable
fun AdCloseCountdownButton(
    countdown: CountdownState,
    canClose: Boolean,
    onCountdownFinished: () -> Unit,
    onClose: () -> Unit,
    onButtonRendered: (Rect?) -> Unit,
    overlayRenderer: OverlayRenderer,
    canSkip: Boolean,
    isCloseButtonEnabled: Zb.k_2,
) {
    LaunchedEffect(countdown) {
        while (!countdown.finished) {
            delay(1000L)
            countdown.tick()
        }
        onCountdownFinished()
    }
    val enabled = countdown.finished && canClose && isCloseButtonEnabled.value != false
    Box(modifier = Modifier.clickable(enabled = enabled) { onClose() })
    onButtonRendered(null)
}
