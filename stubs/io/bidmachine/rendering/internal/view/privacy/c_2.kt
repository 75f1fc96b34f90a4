// Stands in for BidMachine's privacy sheet view (io.bidmachine.rendering.internal.view.privacy.c_2; the
// BidMachine SDK is not served): a vertical sheet with a title, a subtitle, a close button and a container for
// the action buttons, under the ids the code looks up.
package io.bidmachine.rendering.internal.view.privacy

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.bidmachine.rendering.R

class c_2(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        addView(ImageView(context).apply { id = R.id.bmPrivacySheetClose })
        addView(TextView(context).apply { id = R.id.bmPrivacySheetTitle })
        addView(TextView(context).apply { id = R.id.bmPrivacySheetSubtitle })
        addView(LinearLayout(context).apply { id = R.id.bmPrivacySheetActionButtonsContainer })
    }
}
