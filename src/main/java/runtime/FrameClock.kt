package runtime

import android.view.Choreographer

/** The frame clock's choreographer. */
object FrameClock {
    @JvmStatic
    val choreographer: Choreographer
        get() = Choreographer.getInstance()
}
