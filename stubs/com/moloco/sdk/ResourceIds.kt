// Stands in for the Moloco SDK's resource ids (com.moloco.sdk.ResourceIds, its R class under a renamed
// name; Moloco is not served): each id is a fresh view id made once.
package com.moloco.sdk

import android.view.View

object ResourceIds {
    @JvmField
    val moloco_fullscreen_ad_view_id: Int = View.generateViewId()
}
