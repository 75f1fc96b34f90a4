package app.dispatch3

import com.zenritro.drama.app.module_pay.PayActivity

/**
 * 商品数据收集
 *
 * 核心编排：
 * 1. 收到新商品列表时更新 adapter，并应用 checkMode 支付方式
 * 2. 对比 key 列表：
 *    - 列表没变且已有 scroll listener → 跳过
 *    - 列表变了 → 清空 exposed set（新商品集已变）
 * 3. 移除旧 scroll listener
 * 4. 空列表 → 不设置 listener
 * 5. 创建新 scroll listener 并 attach
 */
internal suspend fun PayActivity.GoodsCollectorJob() {
    viewModel.goodsListFlow.collect { goods ->
        goodsAdapter.submitList(goods, goodsAdapter::notifyDataSetChanged)
        applyCheckModePayMethod()

        // Keys join goodsId and goodsType, so id 5 with type 1 gives "5_1" and a type change alone
        // counts as a new list.
        val newKeys = goods.map { "${it.goodsId}_${it.goodsType}" }
        // The adapter and pay method were already refreshed above; only the listener rebuild is
        // skipped here.
        if (newKeys == goodsList?.map { "${it.goodsId}_${it.goodsType}" } && goodsScrollListener != null) {
            return@collect
        }
        // 清空 exposed set（列表变了）
        if (newKeys != goodsList?.map { "${it.goodsId}_${it.goodsType}" }) {
            goodsExposedKeys.clear()
        }
        goodsList = goods
        goodsScrollListener?.let { goodsRecyclerView.removeOnScrollListener(it) }
        goodsScrollListener = null
        // With an empty list no listener is kept, so the next non-empty list always attaches one.
        if (goods.isEmpty()) return@collect

        goodsScrollListener = listenRechargeGoodsExposure(
            goodsRecyclerView,
            goods,
            RechargeGoodsCallback(this, 1)
        )
    }
}
