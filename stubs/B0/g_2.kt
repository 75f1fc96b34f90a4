/*
 * Hand-ons for Compose semantics under the names this tree uses (B0; Compose ui is served): g_2 is
 * SemanticsPropertyReceiver; r_2.c sets the content description, r_2.e the test tag.
 */
package B0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

typealias g_2 = SemanticsPropertyReceiver

object r_2 {
    @JvmStatic
    fun c(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }

    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.testTag = value
    }
}
