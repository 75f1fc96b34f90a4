/*
 * Reports an exposure for a bound cover or banner view. It builds tracking params from
 * paramsProvider using a 1-based position and a key string made from the module name, tag and item
 * ids. The constructor fixes which item type is accepted. The (moduleName, tag, provider) order
 * gives mode 0, which expects ClassifyBannerItem. The (provider, moduleName, tag) order gives mode
 * 1, which expects ClassifyVideoItem. Any other item type throws ClassCastException.
 */
package app.classify.ui

import android.view.View
import app.classify.feed.TrackModuleContext
import app.classify.track.ExposeTracker
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.module_classify.model.ClassifyBannerItem

/**
 * Implementing the (View, Any, Int) -> Unit type lets an instance fill ClassifyAdapter's callback
 * fields directly.
 */
class ExposeReporter : (View, Any, Int) -> Unit
{
    val mode: Int
    val moduleName: String?
    val tag: String?
    val paramsProvider: TrackModuleContext

    constructor(moduleName: String?, tag: String?, paramsProvider: TrackModuleContext)
    {
        mode = 0
        this.moduleName = moduleName
        this.tag = tag
        this.paramsProvider = paramsProvider
    }

    constructor(paramsProvider: TrackModuleContext, moduleName: String?, tag: String?)
    {
        mode = 1
        this.paramsProvider = paramsProvider
        this.moduleName = moduleName
        this.tag = tag
    }

    override fun invoke(p1: View, p2: Any, p3: Int)
    {
        when (mode)
        {
            1 ->
            {
                val item = p2 as ClassifyVideoItem
                val dataSource = item.vid
                val eid = item.eid
                // The position is 1-based, so index 1 is reported as 2. With moduleName hot, tag
                // t, vid 10 and eid 5, the key is DramaCoverExpose-hot-2t-i-10-5. A null
                // moduleName or tag is written as the text null.
                val position = p3 + 1
                val params = paramsProvider.buildParams(position)
                ExposeTracker.trackExpose(p1, p1, dataSource, eid, params,
                    "DramaCoverExpose-" + moduleName + "-" + position + tag + "-i" + "-" + item.vid + "-" + item.eid)
            }

            else     ->
            {
                val item = p2 as ClassifyBannerItem
                val idx = p3
                val dataSource = item.vid
                val eid = item.eid
                val m = LinkedHashMap<String, String?>()
                val position = idx + 1
                m.putAll(paramsProvider.buildParams(position))
                val id = item.id
                // configure_id is written after the provider's params, so it overrides any entry
                // with the same name. It carries the id only when the id is positive and is null
                // otherwise.
                m["configure_id"] = if (id > 0) id.toString() else null
                // With id 7, tag t, index 0, vid 10 and eid 5, the key is
                // DramaCoverExpose-hot-7t--1-10-5.
                ExposeTracker.trackExpose(p1, p1, dataSource, eid, m,
                    "DramaCoverExpose-" + moduleName + "-" + item.id + tag + "-" + "-" + position + "-" + item.vid + "-" + item.eid)
            }
        }
    }
}
