package input

import android.view.View

/** A text input session held by the [view] that takes the keyboard's input. */
class InputSession(@JvmField val view: View)
