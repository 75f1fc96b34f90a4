/*
 * Acts on a shared dialog reference, chosen by kind: kind 0 dismisses the held BottomSheetDialog
 * when passed true, any other kind stores the passed value.
 */
package app.player

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class DialogRefCallback(
    val dialogRef: Ref.ObjectRef<Any?>,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                if (p1 as Boolean) {
                    val dialog = dialogRef.element as BottomSheetDialog?
                    dialog?.dismiss()
                }
            }
            else -> {
                // A null argument clears the reference.
                dialogRef.element = p1 as BottomSheetDialog?
            }
        }
    }

}
