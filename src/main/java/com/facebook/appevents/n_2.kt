package com.facebook.appevents

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classify.callback.CarouselMetrics
import androidx.compose.ui.materialize
import kotlin.math.abs

/**
 * Own-tree name for a merged static helper of the discover cover carousel: p is the adapter
 * position of the card whose centre is nearest the list's centre, or NO_POSITION when no card is
 * laid out (metrics: the carousel's sizes, as the callers hold them).
 */
object n_2 {
    @JvmStatic
    fun p(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, metrics: CarouselMetrics): Int {
        val center = recyclerView.width / 2f
        var best = RecyclerView.NO_POSITION
        var bestDistance = Float.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = abs((child.left + child.right) / 2f - center)
            if (distance < bestDistance) {
                bestDistance = distance
                best = layoutManager.getPosition(child)
            }
        }
        return best
    }

    /** The Facebook SDK's app-indexing request for a codeless view tree (ViewIndexer.buildAppIndexingRequest). */
    @JvmStatic
    fun i(tree: String, accessToken: com.facebook.AccessToken?, appId: String?): com.facebook.GraphRequest? =
        com.facebook.appevents.codeless.ViewIndexer.buildAppIndexingRequest(tree, accessToken, appId, "app_indexing")

    /** Ktor's contentType(type) on a request being built. */
    @JvmStatic
    fun n(builder: request.RequestBuilder, type: httpcore.MediaType) {
        builder.contentType = type
    }

    /**
     * The materializer of a layout node's [modifier] (Compose's materializerOf): called with the
     * node update, the composer and the changed flags, it materializes the modifier in the
     * composition and sets it on the node.
     */
    @JvmStatic
    fun v(modifier: androidx.compose.ui.Modifier): Function3<Any?, Any?, Any?, Any?> = { _, composer, _ ->
        val materialized = (composer as androidx.compose.runtime.Composer).materialize(modifier)
        composer.startReplaceableGroup(509942095)
        runtime.ComposeHelpers.setNodeValue(composer, materialized, node.NodeCallbacks.modifierSetter)
        composer.endReplaceableGroup()
        Unit
    }

    /**
     * The materializer of a node's own-tree modifier (b0.m): called with the node update, the
     * app's composer and the changed flags, it materializes the modifier (Kc.a_2.y) and sets it on
     * the node.
     */
    @JvmStatic
    fun v(modifier: b0.m): Function3<Any?, Any?, Any?, Any?> = { _, composer, _ ->
        val impl = composer as P.s_2
        val materialized = Kc.a_2.y(impl, modifier)
        impl.S(509942095)
        P.y_2.I(impl, materialized, setNodeModifier)
        impl.t(false)
        Unit
    }

    private val setNodeModifier: Function2<androidx.compose.ui.node.a_2, Any?, Unit> = { node, value ->
        node.locals[NodeModifierKey] = value
    }

    private val NodeModifierKey = androidx.compose.runtime.staticCompositionLocalOf<Any?> { null }

    /**
     * Hosts an Android view in the composition (Compose's AndroidView) with the given modifier:
     * the group records the view and the modifier, so a change of either recomposes it; update,
     * when given, runs on the view after the composition.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(view: android.view.View, modifier: b0.m, update: Function1<Any?, Unit>?, composer: P.s_2, changed: Int) {
        composer.S(-1783766393)
        composer.g(view)
        composer.g(modifier)
        if (update != null) {
            P.y_2.f({ update.invoke(view) }, composer)
        }
        composer.t(false)
    }

    /** f called in its composable form, with a Compose modifier: shows [view]; [update] runs on it after each composition. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun f(view: android.view.View, modifier: androidx.compose.ui.Modifier, update: Function1<Any?, Unit>?) {
        androidx.compose.ui.viewinterop.AndroidView(factory = { view }, modifier = modifier, update = { update?.invoke(it) })
    }
}
