// Stands in for BidMachine's privacy button view (io.bidmachine.rendering.internal.view.privacy.b_2; the
// BidMachine SDK is not served): a plain clickable image view.
package io.bidmachine.rendering.internal.view.privacy

import android.content.Context
import android.widget.ImageView

class b_2(context: Context) : ImageView(context) {
    init {
        isClickable = true
    }
}
