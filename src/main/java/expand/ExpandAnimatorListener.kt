/*
 * Reacts to an animation on an ExpandableTextView. On start it makes the view visible and, when p0
 * is set, fades it in. On end it resets the height to wrap content and removes the clip. On cancel
 * it only removes the clip.
 */
package expand

import android.animation.Animator
import android.view.View

import io.github.glailton.expandabletextview.ExpandableTextView

class ExpandAnimatorListener(textView: ExpandableTextView, duration: Long) : Animator.AnimatorListener {

    private val textView: ExpandableTextView = textView
    private val duration: Long = duration

    override fun onAnimationCancel(animation: Animator) {
        // Cancel only clears the clip, so the height stays wherever the animation stopped.
        textView.setClipBounds(null)
    }

    override fun onAnimationEnd(animation: Animator) {
        // -2 is WRAP_CONTENT
        textView.getLayoutParams().height = -2
        textView.requestLayout()
        textView.setClipBounds(null)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        textView.setVisibility(0)
        val view: View = textView
        if (textView.p0) {
            view.setAlpha(0.0f)
            // The fade takes half the animation's duration with integer division, e.g. 300 ms
            // gives 150 ms.
            view.animate().alpha(1.0f).setDuration(duration / 2).start()
        } else {
            view.setAlpha(1.0f)
        }
    }
}
