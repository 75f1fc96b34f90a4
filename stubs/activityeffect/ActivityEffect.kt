// Stands in for the Moloco SDK's full-screen ad activity effect (activityeffect.ActivityEffect, a renamed
// function; Moloco is not served): keeps the activity's screen on while the ad is composed.
package activityeffect

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

@Composable
fun ActivityEffect(activity: Activity) {
    DisposableEffect(activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose { activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }
}
