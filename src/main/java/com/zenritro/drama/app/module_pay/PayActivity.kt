/*
 * Runs the recharge screen: a vertical list of goods and a horizontal list of payment methods,
 * both filled from RechargeViewModel flows that observeUi collects after loadData requests the
 * templates. Goods, back and subscribe taps are handed to dispatcher objects. A subscribe tap sets
 * shouldRefreshOnResume, so coming back to the screen re-runs the pay setup at most once a second.
 * Each new goods list gets its own scroll listener, which reports each goods id and type pair once
 * through goodsExposedKeys. trackRechargeGoods turns a goods item and its template into analytics
 * properties sent for the top-up page. onDestroy detaches the listener and drops the shared goods
 * state.
 */
package com.zenritro.drama.app.module_pay

import analytics2.EventTracker
import analytics2.PageRegistry
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.DelayedPayInit
import app.dispatch3.LifecycleCollector
import app.dispatch3.RechargeClickListener
import app.dispatch3.RechargeGoodsCallback
import app.recharge.RechargeViewModel
import app.recharge.ui.GoodsAdapter
import app.recharge.ui.PayMethodAdapter
import app.session.UserSessionStore
import com.zenritro.drama.app.lib_common.model.PayMethod
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 支付页面。
 */
@AndroidEntryPoint
class PayActivity : Hilt_PayActivity(R.layout.activity_pay) {

    internal val viewModel: RechargeViewModel by viewModels()
    internal lateinit var goodsRecyclerView: RecyclerView
    private lateinit var payMethodRecyclerView: RecyclerView
    internal lateinit var goodsAdapter: GoodsAdapter
    internal lateinit var payMethodAdapter: PayMethodAdapter
    internal var playerDataLoadingView: View? = null
    internal var loadingText: TextView? = null
    /**
     * Set only by the subscribe button in this class. While it is false, onResume returns at once.
     */
    internal var shouldRefreshOnResume: Boolean = false
    /**
     * elapsedRealtime of the last resume that actually ran the pay setup. Skipped resumes do not
     * update it.
     */
    private var lastResumeTime: Long = 0L

    override fun initView(savedInstanceState: Bundle?) {
        playerDataLoadingView = findViewById(com.zenritro.drama.app.lib_common.R.id.playerDataLoadingView)
        loadingText = findViewById(com.zenritro.drama.app.lib_common.R.id.loading_text)
        goodsRecyclerView = findViewById(R.id.goodsRecyclerView)
        payMethodRecyclerView = findViewById(R.id.payMethodRecyclerView)

        // Each goods tap is passed on with its adapter position.
        goodsAdapter = GoodsAdapter { goods, position ->
            RechargeGoodsCallback(this, 0).invoke(goods, position)
        }
        // Tapping a payment method goes straight to the view model's selection.
        payMethodAdapter = PayMethodAdapter(viewModel::selectPayMethod)

        goodsRecyclerView.layoutManager = LinearLayoutManager(this)
        goodsRecyclerView.adapter = goodsAdapter

        payMethodRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        payMethodRecyclerView.adapter = payMethodAdapter

        val backButton = findViewById<View>(R.id.backButton)
        ViewCompat.setOnApplyWindowInsetsListener(backButton) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Replaces the back button's top padding with the status bar height.
            view.updatePadding(top = statusBars.top)
            insets
        }

        val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
        if (scrollView != null) {
            // The layout padding is captured once, so repeated inset passes add the status bar to
            // the original value instead of stacking. For example, 16px plus a 72px bar gives 88px
            // on every pass.
            val paddingTop = scrollView.paddingTop
            ViewCompat.setOnApplyWindowInsetsListener(scrollView) { view, insets ->
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                view.updatePadding(top = paddingTop + statusBars.top)
                insets
            }
        }
        backButton?.setOnClickListener {
            RechargeClickListener(this, 0).onClick(it)
        }

        findViewById<View>(R.id.subscribeButton)?.setOnClickListener {
            shouldRefreshOnResume = true
            RechargeClickListener(this, 1).onClick(it)
        }

        val titleView = findViewById<TextView>(R.id.titleView)
        // Posted so the selected state is set after the view is attached and laid out.
        titleView.post {
            titleView.isSelected = true
        }

        val buttonLayout = findViewById<View>(R.id.button_layout)
        ViewCompat.setOnApplyWindowInsetsListener(buttonLayout) { view, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Keeps the bottom buttons above the navigation bar.
            view.updatePadding(bottom = navigationBars.bottom)
            insets
        }
        buttonLayout.post {
            buttonLayout.requestLayout()
        }
    }

    override fun loadData() {
        // Requests the template list first, then the first template.
        viewModel.loadTemplates()
        viewModel.loadFirstTemplate()
    }

    override fun observeUi() {
        lifecycleScope.launch {
            viewModel.goodsList.collectLatest { goodsList ->
                this@PayActivity.goodsList = goodsList
                // The previous list's scroll listener is removed before a new one is attached.
                // This keeps one exposure listener per screen, bound to the latest list snapshot.
                // goodsExposedKeys is not cleared here, so goods already reported stay silent in
                // the new list.
                goodsAdapter.submitList(goodsList)
                goodsScrollListener?.let(goodsRecyclerView::removeOnScrollListener)
                goodsScrollListener = listenRechargeGoodsExposure(goodsRecyclerView, goodsList) { goods, position ->
                    trackRechargeGoods(emptyMap(), "recharge_goods_exposure", goods, position)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.vipBenefitsFlow.collectLatest { methods ->
                payMethodAdapter.submitList(methods)
                // Check mode is applied again after every submit, so new method data cannot
                // re-show the hidden list.
                applyCheckModePayMethod()
            }
        }

        // Selection, loading, toasts and order results.
        lifecycleScope.launch(block = LifecycleCollector(this))
    }

    override fun onDestroy() {
        // Detaches the listener and clears the exposure keys and goods snapshot before the
        // activity is torn down.
        goodsScrollListener?.let(goodsRecyclerView::removeOnScrollListener)
        goodsScrollListener = null
        goodsExposedKeys.clear()
        goodsList = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!shouldRefreshOnResume) return
        val now = SystemClock.elapsedRealtime()
        // Throttle: resumes at 5000ms and then 5600ms give 600 < 1000, so the second one is
        // skipped.
        if (now - lastResumeTime < 1000L) return
        lastResumeTime = now
        // initGooglePay is called first, then DelayedPayInit runs with this coroutine scope.
        lifecycleScope.launch {
            viewModel.initGooglePay()
            DelayedPayInit(this@PayActivity).invoke(this)
        }
    }

    companion object

    @Inject
    lateinit var sessionManager: UserSessionStore

    /**
     * Converts dp to pixels and truncates the result; dp(3) at density 2.625 gives 7.
     */
    fun dp(value: Int, context: Context): Int = (value * context.resources.displayMetrics.density).toInt()

    internal var goodsScrollListener: RecyclerView.OnScrollListener? = null

    /** 本次页面会话已上报曝光的商品 key，避免滚动重复上报。 */
    internal val goodsExposedKeys = LinkedHashSet<String>()

    /** 页面 onDestroy 时置 null。 */
    internal var goodsList: List<RechargeGoods>? = null

    internal var sourceKey: String = ""
    internal var selectedPayMethod: PayMethod? = null

    /** 审核模式下隐藏支付方式列表，并选中默认支付方式。 */
    internal fun applyCheckModePayMethod() {
        val config = sessionManager.appConfigFlow.value
        // A missing config, or any checkMode other than 1, leaves the method list visible and the
        // selection untouched.
        if (config != null && config.checkMode == 1) {
            payMethodRecyclerView.visibility = View.GONE
            viewModel.selectPayMethod(PayMethod())
        }
    }

    /** 上报当前选中的商品，序号取其在商品列表中的位置（从 1 开始）。 */
    fun reportSelectedGoods(extraParams: Map<String, Any?>, eventName: String) {
        val goods = viewModel.selectedTemplateFlow.value
        // Matches on both goodsId and goodsType. A match at index 2 reports 3, and no match or no
        // selection gives null.
        val goodsPositionIndex: Int? = goods?.let { sel ->
            viewModel.goodsList.value.indexOfFirst {
                it.goodsId == sel.goodsId && it.goodsType == sel.goodsType
            }.takeIf { it >= 0 }?.plus(1)
        }
        trackRechargeGoods(extraParams, eventName, goods, goodsPositionIndex)
    }

    fun trackRechargeGoods(
        scenario: Map<String, Any?>,
        eventName: String,
        goods: RechargeGoods?,
        position: Int?
    ) {
        // No event is sent without goods, or when no template contains this goodsId.
        if (goods == null) return
        val template = viewModel.findTemplateByGoodsId(goods.goodsId) ?: return
        val templateGoods = template.goodsList
        val coinCount = templateGoods.count { it.goodsType == 1 }
        val vipCount = templateGoods.count { it.goodsType == 2 }
        // A caller-supplied position wins. Otherwise the position is looked up in the template's
        // own goods list, which may differ from the displayed order.
        val goodsIndex = position ?: templateGoods.indexOfFirst {
            it.goodsId == goods.goodsId && it.goodsType == goods.goodsType
        }.takeIf { it >= 0 }?.plus(1)
        val isCoinGoods = goods.goodsType == 1
        // Keeps only digits, dots and minus signs before parsing: "$3.99" becomes 3.99, and text
        // with no digits becomes null.
        val discountNumeric = goods.discountPrice
            ?.filter { ch -> ch.isDigit() || ch == '.' || ch == '-' }
            ?.toDoubleOrNull()
        // Prices of 100 or more are divided by 100, so 499 becomes 4.99. Smaller values stay as
        // they are, so 99 stays 99.0.
        val priceAmount = goods.price.let { if (it >= 100) it / 100.0 else it.toDouble() }
        val moneyAmount = priceAmount
        // Falls back from the goods' own vipDays to the first template goods that has one, then to
        // 0.
        val vipDays = goods.vipDays ?: templateGoods.firstOrNull { it.vipDays != null }?.vipDays ?: 0
        val cardList = JSONObject().apply {
            put("recharge_template_id", template.tplId.toString())   // 套餐ID
            put("pay_page_type", "TopUp页面")                   // 充值页面类型
            put(
                "recharge_template_type", when {
                    template.type == 2           -> "主推订阅样式"
                    template.style == 1          -> "主推样式"
                    template.style == 2          -> "自定义样式"
                    template.style == 3          -> "自定义样式2"
                    else                         -> ""
                }
            )   // 充值套餐类型：主推订阅 / 主推 / 自定义
            put(
                "recharge_template_source",
                if (template.is_promotion == 1) "推广流" else "自然流"
            )
            put("recharge_template_coin_num", coinCount)             // 套餐中金币商品数量
            put("recharge_template_vip_num", vipCount)               // 套餐中月会员商品数量
            put("vip_days", vipDays)                                   // 套餐中vip时长
            // The coin fields appear only for goodsType 1.
            if (isCoinGoods) {
                put("coin", goods.coin ?: 0)
                put("coin_give", goods.coinGive ?: 0)
            }

            put("sku_id", goods.goodsId.toString())                  // 当前选择的商品ID
            put("goods_operation_money", moneyAmount)          // 当前选择的商品原价（/100.0）
            put("goods_original_price", priceAmount)              // 当前选择的商品原价（/100.0）
            put("goods_actual_price", discountNumeric ?: priceAmount)  // 当前选择的商品实际价格
            put("goods_currency", goods.currency ?: "")            // 当前选择的商品货币
            put("goods_type", when (goods.goodsType) {               // 当前选择的商品类型
                1 -> "金币商品"
                2 -> "订阅商品"
                else -> ""
            })
            // Both discount fields depend only on whether discountPrice parsed to a number. The
            // cycle is "1" only for discounted non-coin goods.
            put("discount_type", if (discountNumeric != null) "首期折扣" else "无折扣")    // 当前选择的商品折扣类型
            put("discount_cycle_num", if (discountNumeric != null && !isCoinGoods) "1" else "")  // 折扣周期
            put("is_countdown_goods", false)                         // 当前选择的商品是否倒计时商品
            put("sku_index", goodsIndex?.toString() ?: "")                   // 当前选择的商品序号
        }

        // The JSON fields are copied in key order. scenario entries are added last, so they overwrite
        // fields with the same name.
        val params = LinkedHashMap<String, Any?>()
        val keys = cardList.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            params[key] = cardList.opt(key)
        }
        params.putAll(scenario)

        // The event is always sent for the top-up page, whatever screen the scenario describes.
        EventTracker.track(eventName,
            PageRegistry.topUp,
            properties = params)
    }

    /** 监听商品列表滚动，商品可见面积过半时按 goodsId_goodsType 只回调一次曝光。 */
    internal fun listenRechargeGoodsExposure(
        recyclerView: RecyclerView,
        goodsList: List<RechargeGoods>,
        onExposed: (RechargeGoods, Int) -> Unit
    ): RecyclerView.OnScrollListener {
        fun reportVisibleGoods() {
            // Any layout manager other than LinearLayoutManager reports nothing.
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) return
            for (index in first..last) {
                // Adapter positions are read against the list snapshot given when the listener was
                // built.
                val goods = goodsList.getOrNull(index) ?: continue
                val itemView = manager.findViewByPosition(index) ?: continue
                if (!itemView.isShown || itemView.width <= 0 || itemView.height <= 0) continue
                val visible = Rect()
                // getGlobalVisibleRect returns false when the view is fully clipped off screen.
                if (!itemView.getGlobalVisibleRect(visible)) continue
                val visibleArea = visible.width().coerceAtLeast(0) * visible.height().coerceAtLeast(0)
                val itemArea = itemView.width * itemView.height
                // Integer half of the item area. For a 1000x300 item the threshold is 150000, so a
                // visible 1000x140 (140000) is skipped.
                if (visibleArea < itemArea / 2) continue
                val key = "${goods.goodsId}_${goods.goodsType}"
                // add returns false for a key already in the set, so each goods id and type pair
                // is reported at most once until onDestroy clears the set.
                if (goodsExposedKeys.add(key)) {
                    onExposed(goods, index + 1)
                }
            }
        }

        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                reportVisibleGoods()
            }
        }
        recyclerView.addOnScrollListener(listener)
        // Posted so items visible before any scroll are checked once layout has run.
        recyclerView.post { reportVisibleGoods() }
        // Returned so the caller can remove it when the list changes or the screen is destroyed.
        return listener
    }
}

/** The view model under its Java getter name, as the collectors and dispatchers call it. */
internal fun PayActivity.getViewModel(): RechargeViewModel = viewModel
