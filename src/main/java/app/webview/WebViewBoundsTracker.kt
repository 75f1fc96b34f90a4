package app.webview

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import app.collections2.IoDispatcher
import app.coroutines.Cancellable
import app.coroutines.CancellableHandle
import app.coroutines.CoroutineLauncher
import app.coroutines.flow.StateFlows
import app.sequence.ScopeHandle
import app.util.ContextDrawableHelper
import com.google.android.material.carousel.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.M_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2

/**
 * Tracks a [WebView] on screen.
 *
 * The fields serve two roles. A tracker is built from a [WebView]. The no-arg constructor builds the
 * helper kept in [rectHelper]: there [view] holds the application context and every other field
 * holds a scratch [Rect].
 */
class WebViewBoundsTracker() : o_2 {
    @JvmField
    var view: Any? = null

    @JvmField
    var scope: Any? = null

    @JvmField
    var layoutListener: Any? = null

    @JvmField
    var mutableVisible: Any? = null

    @JvmField
    var visible: Any? = null

    @JvmField
    var job: Any? = null

    @JvmField
    var rectHelper: Any? = null

    @JvmField
    var mutableState: Any? = null

    @JvmField
    var state: Any? = null

    /**
     * Registers the layout listener on the WebView and starts the visible flow at false; destroy
     * removes the same listener instance.
     */
    constructor(view: WebView, context: Context, scope: ScopeHandle) : this() {
        this.view = view
        this.scope = CoroutineLauncher.launch(scope, IoDispatcher.dispatcher)
        val listener = a_2(this, 2)
        layoutListener = listener
        view.addOnLayoutChangeListener(listener)
        val visibleFlow = StateFlows.mutableOf(false)
        mutableVisible = visibleFlow
        visible = visibleFlow
        // The helper holds the application context rather than the passed context, plus its own
        // scratch Rects.
        val helper = WebViewBoundsTracker()
        val applicationContext: Context = context.applicationContext
        helper.view = applicationContext
        helper.scope = Rect()
        helper.job = Rect()
        helper.layoutListener = Rect()
        helper.mutableVisible = Rect()
        helper.visible = Rect()
        helper.rectHelper = Rect()
        helper.mutableState = Rect()
        helper.state = Rect()
        rectHelper = helper
        // The state flow starts from the helper, so the state is available before any layout pass.
        val stateFlow = StateFlows.mutableOf(M_2(helper))
        mutableState = stateFlow
        state = stateFlow
    }

    /**
     * Converts each side of [input] with the context held in [view] and writes the result to [output].
     */
    fun convertRectToPixels(input: Rect, output: Rect) {
        val left = input.left.toFloat()
        // This works only on the helper. On a tracker, view holds a WebView, which is not a
        // Context, so the cast throws ClassCastException.
        val context = view as Context
        output.set(
            ContextDrawableHelper.toPixels(left, context),
            ContextDrawableHelper.toPixels(input.top.toFloat(), context),
            ContextDrawableHelper.toPixels(input.right.toFloat(), context),
            ContextDrawableHelper.toPixels(input.bottom.toFloat(), context),
        )
    }

    override fun destroy() {
        // This works only on a tracker. The constructor never sets job there, so it stays null and
        // the cancel is skipped. On the helper, job is a Rect and view is a Context, so the casts
        // would throw.
        val handle: Cancellable? = job as CancellableHandle?
        handle?.cancel(null)
        (view as View).removeOnLayoutChangeListener(layoutListener as a_2)
    }
}
