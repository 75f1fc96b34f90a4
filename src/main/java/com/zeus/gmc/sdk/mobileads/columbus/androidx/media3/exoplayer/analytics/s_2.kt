package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics

import analytics2.EventTracker
import analytics2.TrackPage

import cn.thinkingdata.analytics.TDAnalytics

import org.json.JSONObject

/**
 * Deferred work selected by [kind] on [a] and [b]. Kind 0 is EventTracker's page view.
 */
class s_2(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {

    constructor(page: TrackPage?) : this(0, page, null)

    override fun run() {
        when (kind) {
            0 -> {
                // A page view moves the current page into p_src_page_name and names the new one
                // in p_page_name, so later events carry where the user came from.
                val page = a as TrackPage? ?: return
                val srcPageName = EventTracker.currentPageName
                EventTracker.currentPageId = page.pageId
                EventTracker.currentPageName = page.pageName
                val props = JSONObject()
                props.put("p_page_name", page.pageName)
                props.put("p_src_page_name", srcPageName)
                TDAnalytics.setSuperProperties(props)
                EventTracker.logSuperProperties("page view page_id=" + page.pageId + " page_name=" + page.pageName)
            }
        }
    }
}
