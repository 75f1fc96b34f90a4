package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import activityeffect.ActivityEffect

import android.app.Activity
import android.support.v4.media.session.g_2
import android.webkit.WebView

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView

import closebutton.AdCloseCountdownButton

import com.facebook.appevents.n_2
import com.moloco.sdk.service_locator.externalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.BlockViewHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PrivacyPolicyButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CountdownState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel

import countdown.CountdownValue

import kotlinx.coroutines.flow.MutableStateFlow

import renderers.AdWebViewFactory
import renderers.OverlayRenderer

// Layout constants
const val ContainerPadding = 12f

/**
 * Displays an MRAID ad web view over a black background, together with the current ad view
 * of the given view model.
 *
 * @param adViewModel The view model for the VAST ad.
 * @param webView The WebView to display the MRAID ad.
 * @param closeDelay The close delay; when it is 0 the ad can be closed right away.
 * @param onButtonRendered Callback invoked when the close button is rendered.
 * @param onClose Callback invoked when the ad is closed.
 * @param onCloseOrSkipButtonShown Callback invoked when the close/skip button is shown.
 */
@Composable
internal fun Activity.MraidAdContainer(
    adViewModel: AdViewModel,
    webView: MraidWebView,
    closeDelay: Int,
    onButtonRendered: (Rect?) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: AdWebViewFactory,
    blockViewHolder: BlockViewHolder?,
    showBackgroundOverlay: OverlayRenderer?,
    overlayContent: X.d_2?,
    onCloseOrSkipButtonShown: () -> Unit,
) {
    Box(
        modifier =
            Modifier.fillMaxSize()
                .background(Color.Black)
                .semantics { testTag = "MraidAdContainerScreen" },
    ) {
        // The flag is recreated whenever closeDelay changes, and it starts true only for a delay
        // of exactly 0. For example, a delay of 5 starts it as false.
        val canClose = remember(closeDelay) { MutableStateFlow(closeDelay == 0) }
        val adViewState = adViewModel.adView.collectAsState()

        // Crossfade keys its content on the ad view value, which the lambda ignores. When the
        // value changes, the content is composed again under the new key, and the factory runs
        // again with the same arguments.
        Crossfade(targetState = adViewState.value) { _ ->
            AndroidView(
                factory = { context ->
                    adWebViewRenderer(
                        context,
                        webView,
                        closeDelay,
                        canClose,
                        onButtonRendered,
                        onCloseOrSkipButtonShown,
                        blockViewHolder,
                        onClose,
                    )
                },
            )
        }

        // Later children of a Box draw on top, so anything this call emits sits above the web
        // view.
        g_2.e(adViewModel, adViewState.value, overlayContent, showBackgroundOverlay)

        // canClose is read when back is pressed, not when the lambda is remembered, so later
        // updates to the flow still apply.
        val onBack = remember(canClose, onClose) { { if (canClose.value) onClose() } }
        BackHandler(enabled = false, onBack = onBack)

        ActivityEffect(this@MraidAdContainer)
    }
}

/**
 * Displays the ad WebView in full screen over a black background.
 *
 * @param webView The Android OS-specific WebView
 * @param closeDelay The close delay; when it is 0 the ad can be closed right away
 * @param onButtonRendered Callback invoked when the close button is rendered
 * @param onClose Callback invoked when the ad is closed
 * @param onCloseOrSkipButtonShown Callback invoked when the close/skip button is shown
 */
@Composable
internal fun Activity.FullScreenAdWebView(
    webView: WebView,
    closeDelay: Int,
    onButtonRendered: (Rect?) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: AdWebViewFactory,
    blockViewHolder: BlockViewHolder?,
    onCloseOrSkipButtonShown: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        val canClose = remember(closeDelay) { MutableStateFlow(closeDelay == 0) }

        // The lambda is remembered against every input it captures. It is only replaced when one
        // of those inputs changes.
        val onCreateView =
            remember(
                adWebViewRenderer,
                webView,
                closeDelay,
                canClose,
                onButtonRendered,
                onClose,
                onCloseOrSkipButtonShown,
                blockViewHolder,
            ) {
                { context: android.content.Context ->
                    adWebViewRenderer(
                        context,
                        webView,
                        closeDelay,
                        canClose,
                        onButtonRendered,
                        onCloseOrSkipButtonShown,
                        blockViewHolder,
                        onClose,
                    )
                }
            }
        // AndroidView calls the factory only when it first creates the view. Later changes to the
        // captured inputs do not rebuild it.
        AndroidView(factory = onCreateView)

        // canClose is read at press time, so later updates to the flow take effect.
        val onBack = remember(canClose, onClose) { { if (canClose.value) onClose() } }
        BackHandler(enabled = false, onBack = onBack)

        ActivityEffect(this@FullScreenAdWebView)
    }
}

/**
 * Displays the ad WebView with an optional close countdown button and a privacy policy button.
 *
 * @param webView The Android OS-specific WebView.
 * @param closeDelay The delay before the close button becomes available.
 * @param canClose Whether the ad can currently be closed.
 * @param onButtonRendered Callback invoked when a button is rendered.
 * @param onClose Callback invoked when the ad is closed.
 * @param onCloseOrSkipButtonShown Callback invoked when the close/skip button is shown.
 * @param overlayRenderer When not null, the close countdown button is shown.
 * @param privacyButtonPadding Padding around the privacy policy button.
 */
@Composable
internal fun PrivacyPolicyScreen(
    webView: WebView,
    closeDelay: Int,
    canClose: State<Boolean>,
    onButtonRendered: (Rect?) -> Unit,
    onClose: () -> Unit,
    onCloseOrSkipButtonShown: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    overlayRenderer: OverlayRenderer?,
    blockViewHolder: BlockViewHolder?,
    privacyButtonPadding: Dp,
    canSkip: Boolean,
    isCloseButtonEnabled: Zb.k_2,
) {
    val privacyPolicyUrl = "https://cdn.adnetwork.example/privacy.html"

    Box(modifier = modifier.fillMaxSize().background(backgroundColor)) {
        // The web view is drawn first, so the close and privacy buttons draw above it.
        n_2.f(webView, Modifier.fillMaxSize(), blockViewHolder)

        // Without an overlay renderer, no close countdown button is composed.
        if (overlayRenderer != null) {
            // Negative delays count down from 0
            val countdown = remember(closeDelay) { CountdownState(CountdownValue(if (closeDelay < 0) 0 else closeDelay)) }
            // Reading the state during composition makes this scope recompose whenever canClose
            // changes.
            val canCloseValue = canClose.value
            // canClose is read when the countdown finishes, so onCloseOrSkipButtonShown fires only
            // if closing is allowed at that moment.
            val onCountdownFinished =
                remember(canClose, onCloseOrSkipButtonShown) {
                    { if (canClose.value) onCloseOrSkipButtonShown() }
                }
            AdCloseCountdownButton(
                countdown,
                canCloseValue,
                onCountdownFinished,
                onClose,
                onButtonRendered,
                overlayRenderer,
                canSkip,
                isCloseButtonEnabled,
            )
        }

        // align is only available inside BoxScope. Padding is applied after align, so it spaces
        // the button in from the bottom-start corner.
        val privacyPolicyModifier = Modifier.align(Alignment.BottomStart).padding(privacyButtonPadding)

        val linkHandler = externalLinkHandler()
        // The click argument is ignored, and every click opens the same privacy URL.
        val onPrivacyPolicyClick =
            remember(linkHandler, privacyPolicyUrl) {
                { _: Any? -> linkHandler.open(privacyPolicyUrl) }
            }
        val privacyPolicyButton: @Composable BoxScope.((Rect?) -> Unit) -> Unit = { onRendered ->
            PrivacyPolicyButton(privacyPolicyModifier, privacyPolicyUrl, onPrivacyPolicyClick, onRendered)
        }

        // Composed last, so the privacy button draws above both the web view and the countdown
        // button.
        privacyPolicyButton(this, onButtonRendered)
    }
}
