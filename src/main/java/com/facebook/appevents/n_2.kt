package com.facebook.appevents

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classify.callback.CarouselMetrics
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
}
