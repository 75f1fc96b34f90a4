/*
 * Handles row clicks for several lists with one listener class and picks the branch by mode: 0 for
 * GoodsAdapter, 1 for PayMethodAdapter, 2 for recommended video items built through the secondary
 * constructor, and any other value for cover clicks. The owner, item and extra fields are untyped
 * and are cast inside each branch. Each caller must therefore pass the types its mode expects.
 */
package app.recharge.ui

import android.view.View
import app.classify.callback.RecommendCoverHolder
import app.classify.feed.TrackModuleContext
import app.video.VideoClickListener as ListAdapterHost
import app.video.VideoClickListener
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.lib_common.model.GoodsKey
import com.zenritro.drama.app.lib_common.model.PayMethod
import com.zenritro.drama.app.lib_common.model.RechargeGoods

/** Click handler shared by several lists; [mode] selects what a click does. */
class ItemClickListener(
    private val owner: Any,
    private val position: Int,
    private val item: Any,
    private val extra: Any,
    private val mode: Int,
) : View.OnClickListener {

    /**
     * Fills in mode 2 and reorders the arguments for the primary constructor.
     */
    constructor(
        owner: ListAdapterHost,
        item: ClassifyVideoItem,
        extra: TrackModuleContext,
        position: Int,
    ) : this(owner, position, item, extra, MODE_RECOMMEND)

    override fun onClick(view: View) {
        when (mode) {
            MODE_GOODS -> {
                val adapter = owner as GoodsAdapter
                val previous = adapter.selectedKey
                val key = item as GoodsKey
                // The previous row is redrawn along with the clicked one so only one row shows as
                // selected; extra carries the RechargeGoods that is reported.
                if (adapter.allowReselect || previous != key) {
                    adapter.selectedKey = key
                    if (previous != null) {
                        adapter.notifyItemChanged(adapter.indexOfKey(previous))
                    }
                    adapter.notifyItemChanged(position)
                    adapter.onSelected?.invoke(extra as RechargeGoods, position)
                }
            }
            MODE_PAY_METHOD -> {
                val adapter = owner as PayMethodAdapter
                val key = item as PayMethodKey
                // Unlike goods, clicking the already selected method does nothing.
                if (adapter.selectedKey != key) {
                    val previous = adapter.selectedKey
                    adapter.selectedKey = key
                    if (previous != null) {
                        // Looks the old row up by key because its position is not stored.
                        adapter.refreshItemFor(previous)
                    }
                    adapter.notifyItemChanged(position)
                    adapter.onSelected(extra as PayMethod)
                }
            }
            MODE_RECOMMEND -> {
                val context = extra as TrackModuleContext
                // Turns the tracking context into extras for this position before passing the item
                // on.
                val extras = context.toExposeExtras(position)
                (owner as VideoClickListener).invoke(item as ClassifyVideoItem, "\u63a8\u8350\u4f4d", extras)
            }
            else -> {
                val holder = extra as RecommendCoverHolder
                (owner as VideoClickListener).invoke(item as ClassifyVideoItem, position, holder.coverView)
            }
        }
    }

    private companion object {
        const val MODE_GOODS = 0
        const val MODE_PAY_METHOD = 1
        const val MODE_RECOMMEND = 2
    }
}
