// Stands in for the Moloco SDK's ad web view factory type (renderers.AdWebViewFactory; Moloco is not
// served): builds the view that shows an ad web view from the context, the web view, the close delay,
// whether it can close, and the button/close callbacks.
package renderers

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.geometry.Rect
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.BlockViewHolder
import kotlinx.coroutines.flow.MutableStateFlow

typealias AdWebViewFactory =
    (Context, WebView, Int, MutableStateFlow<Boolean>, (Rect?) -> Unit, () -> Unit, BlockViewHolder?, () -> Unit) -> View
