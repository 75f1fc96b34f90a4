/*
 * Forwards each frame of a ValueAnimator to one target, chosen by the integer kind fixed at
 * construction. The target is held as Any and cast on every frame to the type its kind expects, so
 * a mismatched pair throws ClassCastException on the first update. Kinds 0 and 12 copy a Float
 * into a seek bar's vertical scale, and kind 1 animates a text view's height and clip. The other
 * kinds hand the animator to the target or to a static helper, and any kind above 12 takes the
 * CircularProgressBar path.
 */
package app.player

import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.drawerlayout.widget.DrawerLayout
import app.anim.AsyncMode
import app.anim.LayeredAnimDrawable
import app.feed.FeedViewHolder
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils
import com.google.android.material.progressindicator.DeterminateDrawable
import com.kwai.network.a.bp
import com.taurusx.tax.ui.CircularProgressBar
import io.bidmachine.media3.ui.DefaultTimeBar
import io.github.glailton.expandabletextview.ExpandableTextView

class AnimatorUpdateHandler(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val target = target
        when (kind) {
            0 -> {
                // Kinds 0 and 12 need a Float-valued animator, such as one from
                // ValueAnimator.ofFloat; an Int value would fail this cast.
                val value = animation.animatedValue as Float
                (target as PlayerPageHolder).progressSeekBar.scaleY = value
            }

            1 -> {
                // Kind 1 needs an Int-valued animator; each frame writes the height into the
                // existing layout params and requests a layout so the new height takes effect.
                val height = animation.animatedValue as Int
                val view = target as ExpandableTextView
                view.layoutParams.height = height
                view.requestLayout()
                // The clip pairs the view's width from its last layout with the new height, so
                // drawing below the animated height is hidden even before the pending layout runs.
                view.clipBounds = Rect(0, 0, view.width, height)
            }

            2 -> {
                val drawable = target as LayeredAnimDrawable
                // A missing mode counts as automatic.
                if ((drawable.asyncMode ?: AsyncMode.AUTOMATIC) == AsyncMode.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    // Outside the enabled mode, the root layer's progress follows the animator's
                    // current value at once; with no root layer, the frame does nothing.
                    drawable.rootLayer?.setProgress(drawable.animator.currentValue())
                }
            }

            3 -> MaterialMainContainerBackHelper.b(
                target as ClippableRoundedCornerLayout,
                animation
            )

            4 -> DrawerLayoutUtils.a(target as DrawerLayout, animation)
            5 -> (target as DeterminateDrawable<*>).invalidateSelf()

            6 -> bp.a(target as bp, animation)
            7 -> (target as com.zeus.gmc.sdk.mobileads.layout.d.j_2).a(animation)
            8 -> (target as com.zeus.gmc.sdk.mobileads.layout.d.m).a(animation)
            9 -> (target as com.zeus.gmc.sdk.mobileads.layout.d.s_2).a(animation)
            10 -> DefaultTimeBar.b(target as DefaultTimeBar, animation)

            11 -> io.bidmachine.rendering.internal.y_2.b(target as Drawable, animation)
            12 -> {
                val value = animation.animatedValue as Float
                (target as FeedViewHolder).progressSeekBar.scaleY = value
            }

            else -> CircularProgressBar.z(target as CircularProgressBar, animation)
        }
    }
}
