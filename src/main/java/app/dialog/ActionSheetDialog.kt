package app.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet of actions; each action runs its callback and then [close]s the sheet. */
open class ActionSheetDialog(context: Context) : BottomSheetDialog(context) {
    fun close() {
        if (isShowing) dismiss()
    }
}
