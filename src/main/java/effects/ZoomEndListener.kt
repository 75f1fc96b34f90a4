package effects

import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffectResult

/**
 * An effect result whose clean-up is picked by [kind]; [target] is what it holds. Kind 2: when the
 * effect leaves the composition, the web view is taken out of its parent, so it can be added to
 * another container.
 */
class ZoomEndListener(private val target: Any, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            2 -> {
                val view = target as android.view.View
                (view.parent as? ViewGroup)?.removeView(view)
            }
        }
    }
}
