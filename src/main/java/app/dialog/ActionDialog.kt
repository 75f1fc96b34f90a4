package app.dialog

import android.app.Dialog
import android.content.Context

/** A dialog whose actions run a callback and then [close] it. */
open class ActionDialog(context: Context) : Dialog(context) {
    fun close() {
        if (isShowing) dismiss()
    }
}
