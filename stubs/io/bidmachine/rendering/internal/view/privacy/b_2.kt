// Stands in for BidMachine's privacy button view (io.bidmachine.rendering.internal.view.privacy.b_2; the
// BidMachine SDK is not served): a plain clickable image view; c(view, clicked) is its click handler and only logs.
package io.bidmachine.rendering.internal.view.privacy

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView

class b_2(context: Context) : ImageView(context) {
    /** Runs when the privacy sheet is closed. */
    var onCloseClickListener: () -> Unit = {}

    init {
        isClickable = true
    }

    companion object {
        @JvmStatic
        fun c(view: b_2, clicked: View?) {
            Log.d("BidMachine", "privacy button clicked")
        }
    }
}
