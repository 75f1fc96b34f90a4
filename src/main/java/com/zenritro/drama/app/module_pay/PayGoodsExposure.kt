package com.zenritro.drama.app.module_pay

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenritro.drama.app.lib_common.model.RechargeGoods

/**
 * The goods list's exposure check as the scroll listener and the dispatcher call it: each goods
 * item at least half visible is reported once per page, at its 1-based position.
 */
fun PayActivity.Companion.reportVisibleGoods(
    recyclerView: RecyclerView,
    goodsList: List<Any?>,
    activity: PayActivity,
    onExposed: (RechargeGoods, Int) -> Unit
) {
    val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
    val first = manager.findFirstVisibleItemPosition()
    val last = manager.findLastVisibleItemPosition()
    if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) return
    for (index in first..last) {
        val goods = goodsList.getOrNull(index) as? RechargeGoods ?: continue
        val itemView = manager.findViewByPosition(index) ?: continue
        if (!itemView.isShown || itemView.width <= 0 || itemView.height <= 0) continue
        val visible = Rect()
        if (!itemView.getGlobalVisibleRect(visible)) continue
        val visibleArea = visible.width().coerceAtLeast(0) * visible.height().coerceAtLeast(0)
        if (visibleArea < itemView.width * itemView.height / 2) continue
        if (activity.goodsExposedKeys.add("${goods.goodsId}_${goods.goodsType}")) {
            onExposed(goods, index + 1)
        }
    }
}
