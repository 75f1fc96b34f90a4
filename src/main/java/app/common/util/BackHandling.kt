/*
 * Keeps a back-press callback registered on the composition's activity while the calling
 * composable stays composed. handle remembers one Registration per call site and, on every
 * recomposition, hands it the newest onBack and enabled flag. The Registration adds its callback
 * when remembered and removes it when forgotten or abandoned. A context that is not a
 * ComponentActivity registers nothing.
 */
package app.common.util

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.platform.LocalContext

/**
 * Back handling for a composable (activity-compose's BackHandler): while the caller is in the
 * composition, back presses on its activity run the latest onBack when enabled.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
object BackHandling {
    @JvmStatic
    fun handle(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(-361453782)
        val context = composer.consume(LocalContext)
        // Composer.Empty marks a first composition, so one Registration is built and stored here,
        // then reused on later passes.
        var holder = composer.rememberedValue()
        if (holder === Composer.Empty) {
            holder = Registration((context as? ComponentActivity))
            composer.updateRememberedValue(holder)
        }
        val registration = holder as Registration
        // Overwritten on each pass so that a press runs the latest lambda without registering
        // again.
        registration.onBack = onBack
        registration.callback.isEnabled = enabled
        composer.endReplaceableGroup()
    }

    private class Registration(private val activity: ComponentActivity?) : RememberObserver {
        var onBack: Function0<*>? = null

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack?.invoke()
            }
        }

        override fun onRemembered() {
            activity?.onBackPressedDispatcher?.addCallback(callback)
        }

        override fun onForgotten() {
            callback.remove()
        }

        override fun onAbandoned() {
            callback.remove()
        }
    }
}
