// Stands in for the Moloco SDK's ad-view update hook (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .BlockViewHolder, a renamed class; Moloco is not served): called with the ad's view each time the view
// is updated; keeps the last view it was given.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

open class BlockViewHolder : (Any?) -> Unit {
    @JvmField var view: Any? = null

    override fun invoke(view: Any?) {
        this.view = view
    }
}
