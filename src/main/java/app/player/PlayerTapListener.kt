/*
 * Gesture listener that returns true from onDown so the gesture is kept from its start, and shows
 * the activity's controls on each single tap.
 */
package app.player

import android.view.GestureDetector
import android.view.MotionEvent
import com.zenritro.drama.app.module_player.PlayerActivity

class PlayerTapListener(
    val activity: PlayerActivity,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent) = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        activity.showControls(true)
        return true
    }
}
