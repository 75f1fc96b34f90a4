/*
 * bind keeps a KeepScreenOn observer in the composition inside its own replaceable group. The
 * observer sets FLAG_KEEP_SCREEN_ON on the activity's window when remembered and clears it when
 * forgotten.
 */
package store

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver

/** Ties an ad screen to its activity: while the screen is in the composition the activity's window stays on. */
object ActivityHooks {
    @JvmStatic
    fun bind(activity: Activity, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(-1209362517)
        val changedActivity = composer.changed(activity)
        var holder = composer.rememberedValue()
        // The holder is rebuilt on first composition or when the activity changes; storing the new
        // one makes Compose forget the old holder.
        if (changedActivity || holder === Composer.Empty) {
            holder = KeepScreenOn(activity)
            composer.updateRememberedValue(holder)
        }
        composer.endReplaceableGroup()
    }

    private class KeepScreenOn(private val activity: Activity) : RememberObserver {
        override fun onRemembered() {
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        override fun onForgotten() {
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        /**
         * An abandoned holder was never remembered and never set the flag, so there is nothing to
         * clear.
         */
        override fun onAbandoned() = Unit
    }
}
