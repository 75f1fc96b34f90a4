/*
 * Runs one of five callback actions, picked once by kind, on objects captured in first and second,
 * which each branch casts to its own types. Kind 0 writes a coroutine context element into a
 * shared array. Kinds 1 to 3 handle a Compose tap Offset: a supplied onClick lambda wins, and
 * otherwise the tap position goes to a renderer. Any other kind handles a banner click at a list
 * index. invoke always returns Unit.
 */
package app.classify

import android.content.res.Resources
import app.classify.feed.TrackModuleContext
import app.classify.ui.ClassifyAdapter2
import app.dispatch2.AppComponent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.N0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.module_classify.model.ClassifyBannerItem
import coroutines.CoroutineLauncher
import geometry.DeeplinkData
import geometry.packedValue
import io.bidmachine.j0_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback whose action is selected by [kind]; [first] and [second] hold the captured values.
 */
class ClassifyActionCallback(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Any? {
    /**
     * The arguments differ by kind: kind 0 ignores p1 and takes an element from p2. Kinds 1 to 3
     * read an Offset from p1 and ignore p2. The default branch reads a banner from p1 and its
     * index from p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val element = p2 as CoroutineContext.Element
                // The shared IntRef is a write cursor that is read and then incremented. With the
                // counter at 0, the element goes into slot 0 and the next call writes slot 1. The
                // array must have room for every element, or the write throws.
                val index = (second as Ref.IntRef).element++
                (first as Array<CoroutineContext?>)[index] = element
            }
            1 -> {
                val offset = p1 as androidx.compose.ui.geometry.Offset
                // The packed value holds both pixel coordinates; unpackX and unpackY split it, and
                // toInt truncates each part before it is passed on.
                val packed = offset.packedValue
                val x = j0_2.e(DeeplinkData.unpackX(packed).toInt())
                val y = j0_2.e(DeeplinkData.unpackY(packed).toInt())
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
                val renderer = first as i_2
                // The position is stored on the renderer before the onClick check, so it is
                // recorded even when onClick handles the tap.
                renderer.j0 = position
                val onClick = second as Function0<*>?
                if (onClick != null) {
                    onClick.invoke()
                } else {
                    val clickPacked = offset.packedValue
                    val clickX = j0_2.e(DeeplinkData.unpackX(clickPacked).toInt())
                    val clickY = j0_2.e(DeeplinkData.unpackY(clickPacked).toInt())
                    val clickPosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(clickX, clickY)
                    val clickThroughUrl = renderer.X.d
                    // Without a click-through URL, the tap changes nothing beyond the position
                    // stored above.
                    if (clickThroughUrl != null) {
                        renderer.k0.f(clickPosition)
                        renderer.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a_2.a)
                        renderer.g0_3.a(clickThroughUrl)
                    }
                }
            }
            2 -> {
                val offset = p1 as androidx.compose.ui.geometry.Offset
                val onClick = first as Function0<*>?
                if (onClick != null) {
                    onClick.invoke()
                } else {
                    val packed = offset.packedValue
                    // Dividing by the system display density gives density-independent units, e.g.
                    // 300 px at density 2.0 becomes 150.
                    val x = DeeplinkData.unpackX(packed).toInt() / Resources.getSystem().displayMetrics.density
                    val y = DeeplinkData.unpackY(packed).toInt() / Resources.getSystem().displayMetrics.density
                    val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
                    val decRenderer = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2
                    val clickThroughUrl = decRenderer.X.b
                    if (clickThroughUrl != null) {
                        val tracker = decRenderer.f0
                        // Click trackers fire only once
                        val clickTrackingUrls = tracker.clickTrackingUrls as List<*>?
                        if (clickTrackingUrls != null) {
                            val viewStates = (tracker.viewState as q_2 as r_2).c()
                            val services = tracker.services as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2
                            AppComponent.fireClickTracking(tracker.vastTracker as N0_2, clickTrackingUrls, viewStates, services, position)
                            // Setting the list to null is what makes the null check skip tracking
                            // on every later click; the click-through below still runs each time.
                            tracker.clickTrackingUrls = null
                        }
                        decRenderer.Y.a(clickThroughUrl)
                        val clickThrough = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a_2.ClickThrough
                        val clickEvent = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(
                            decRenderer,
                            clickThrough,
                            null
                        )
                        CoroutineLauncher.launch(decRenderer.Z, null, null, clickEvent, 3)
                    }
                }
            }
            3 -> {
                val offset = p1 as androidx.compose.ui.geometry.Offset
                val onClick = first as Function0<*>?
                if (onClick != null) {
                    onClick.invoke()
                } else {
                    val packed = offset.packedValue
                    val x = DeeplinkData.unpackX(packed).toInt() / Resources.getSystem().displayMetrics.density
                    val y = DeeplinkData.unpackY(packed).toInt() / Resources.getSystem().displayMetrics.density
                    val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
                    val linearRenderer = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2
                    // Kind 3 uses the same onClick precedence and pixel conversion as kind 2, but
                    // passes the position straight to the linear renderer with true and makes no
                    // URL check.
                    linearRenderer.b(true, position)
                }
            }
            else -> {
                val banner = p1 as ClassifyBannerItem
                val index = p2 as Int
                // Only jumpType 2 banners with a positive vid produce a video click; every other
                // banner is ignored.
                if (banner.jumpType == 2 && banner.vid > 0) {
                    val onVideoClick = (first as ClassifyAdapter2).onVideoClick
                    // Only vid, eid and title come from the banner; the remaining fields are empty
                    // strings, zeros and an empty list.
                    val videoItem = ClassifyVideoItem(
                        banner.vid, banner.eid, banner.title, "", "", "", "", 0,
                        "", "", "", "", emptyList(), 0, ""
                    )
                    val extras = LinkedHashMap<String, String?>()
                    // Params are built for a one-based position, so index 0 is reported as 1.
                    extras.putAll((second as TrackModuleContext).buildParams(index + 1))
                    val configureId = banner.id
                    // An id of 0 or less is kept as a null value rather than left out; id 17
                    // becomes "17". Because this put comes after putAll, it overrides any
                    // configure_id in the params.
                    val positiveConfigureId = if (configureId <= 0) null else configureId
                    extras.put("configure_id", positiveConfigureId?.toString())
                    onVideoClick.invoke(videoItem, "banner", extras)
                }
            }
        }
        return Unit
    }
}
