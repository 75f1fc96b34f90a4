package com.mbridge.msdk.config.dynamic.utils.image

import androidx.recyclerview.widget.LinearLayoutManager
import app.classify.feed.CarouselPagerHolder

/**
 * The carousel's posted snap retry (an own task under a library package name): snaps to the
 * target page again with one retry fewer.
 */
class c_2(
    private val holder: CarouselPagerHolder,
    private val targetPosition: Int,
    private val layoutManager: LinearLayoutManager,
    private val retryCount: Int,
) : Runnable {
    override fun run() = holder.snapToPosition(targetPosition, layoutManager, retryCount - 1)
}
