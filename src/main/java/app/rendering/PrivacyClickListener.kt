package app.rendering

import android.view.View
import io.carty.bidad.sdk.NativeAdImpl

/**
 * Click handler of an ad's privacy icon, chosen by kind: 1 opens the bundled ad SDK's privacy page.
 */
class PrivacyClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> NativeAdImpl.openPrivacyPage(view)
        }
    }
}
