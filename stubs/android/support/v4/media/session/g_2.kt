// Stands in for the Moloco SDK's ad overlay composable (android.support.v4.media.session.g_2, an
// R8-renamed class; Moloco is not served): e(...) draws the overlay content over the ad view now shown;
// without content nothing is drawn. The background overlay renderer draws nothing here.
package android.support.v4.media.session

import X.d_2
import androidx.compose.runtime.Composable
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import renderers.OverlayRenderer

object g_2 {
    @Composable
    @JvmStatic
    fun e(adViewModel: AdViewModel, adView: Any?, overlayContent: d_2?, backgroundOverlay: OverlayRenderer?) {
        overlayContent?.a(adView)
    }
}
