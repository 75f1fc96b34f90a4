/*
 * Holds the recharge page state: goods and pay-method lists with their selections as state flows,
 * plus order results, errors and toasts as shared flows. The loading, fetching and ordering work
 * lives in suspend extension functions that write through the public mutable accessors, while this
 * class launches them in viewModelScope. findTemplateByGoodsId finds nothing until loadTemplates
 * has filled templates and goodsTemplateMap.
 */
package app.recharge

import androidx.lifecycle.viewModelScope
import app.analytics2.EventReporter
import app.billing2.BillingManager
import app.episode.ui.PlayerViewModel
import app.session.UserSessionStore
import app.videos.ApiExecutorService
import com.zenritro.drama.app.lib_common.model.CreateOrderResponse
import com.zenritro.drama.app.lib_common.model.GoodsKey
import com.zenritro.drama.app.lib_common.model.PayMethod
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import com.zenritro.drama.app.lib_common.model.RechargeTemplate
import com.zenritro.drama.app.lib_common.model.UserInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * RechargeViewModel handles recharge flows, plans, and purchases.
 */
class RechargeViewModel constructor(
    val repository: ApiExecutorService,
    val sessionManager: UserSessionStore,
    val reportManager: EventReporter

) : PlayerViewModel() {
    private val _currencyCode = MutableStateFlow("Unlock VIP Member Benefits")

    // Coin/Goods specific flows
    private val _goodsList = MutableStateFlow<List<RechargeGoods>>(emptyList())
    /**
     * Read-only view for the UI; the extension functions write through goodsList instead.
     */
    val goodsListFlow: StateFlow<List<RechargeGoods>> = _goodsList.asStateFlow()

    private val _selectedTemplate = MutableStateFlow<RechargeGoods?>(null)
    val selectedTemplateFlow: StateFlow<RechargeGoods?> = _selectedTemplate.asStateFlow()

    // VIP/Benefits specific flows
    private val _vipBenefits = MutableStateFlow<List<PayMethod>>(emptyList())
    val vipBenefitsFlow: StateFlow<List<PayMethod>> = _vipBenefits.asStateFlow()

    private val _selectedBenefit = MutableStateFlow<PayMethod?>(null)
    val selectedBenefitFlow: StateFlow<PayMethod?> = _selectedBenefit.asStateFlow()

    /**
     * One extra buffer slot lets a single emission go on without waiting for a slow collector;
     * with no collector the value is dropped, as there is no replay.
     */
    private val _orderResults = MutableSharedFlow<CreateOrderResponse>(extraBufferCapacity = 1)
    val orderResultsFlow = _orderResults.asSharedFlow()

    private val _errorMessages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val errorMessagesFlow: SharedFlow<String> = _errorMessages.asSharedFlow()

    private val _toastMessages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val toastMessagesFlow = _toastMessages.asSharedFlow()

    /**
     * Replaced as a whole on each template load, so it stays empty until the first successful
     * load.
     */
    var goodsTemplateMap: Map<GoodsKey, Int> = emptyMap() // Map of goods key -> template ID
    var templates: List<RechargeTemplate> = emptyList()

    /**
     * These getters return the same flows the read-only properties wrap, so writes made by the
     * extension functions reach the UI collectors.
     */
    val goodsList: MutableStateFlow<List<RechargeGoods>> get() = _goodsList
    val selectedTemplate: MutableStateFlow<RechargeGoods?> get() = _selectedTemplate
    val vipBenefits: MutableStateFlow<List<PayMethod>> get() = _vipBenefits
    val selectedBenefit: MutableStateFlow<PayMethod?> get() = _selectedBenefit
    val orderResults: MutableSharedFlow<CreateOrderResponse> get() = _orderResults
    val errorMessages: MutableSharedFlow<String> get() = _errorMessages
    val toastMessages: MutableSharedFlow<String> get() = _toastMessages

    /**
     * Matches on goodsId alone, ignoring goodsType, and takes the first matching entry; for
     * example goodsId 5 mapped to tplId 3 returns the template whose tplId is 3, or null when no
     * key or no template matches.
     */
    fun findTemplateByGoodsId(goodsId: Int): RechargeTemplate? {
        val tplId = goodsTemplateMap.entries.find { it.key.goodsId == goodsId }?.value ?: return null
        return templates.find { it.tplId == tplId }
    }

    /**
     * True only when pay methods are loaded and the config's isCheck is not 1; a null config also
     * counts as not 1.
     */
    fun needsVipUnlock(): Boolean = vipBenefitsFlow.value.isNotEmpty() && sessionManager.appConfigFlow.value?.isCheck != 1

    /** The ready flag is raised while a request runs, so it is the page's loading state. */
    val loadingStateFlow: StateFlow<Boolean> get() = readyState

    /**
     * Same flag the load and order coroutines raise and lower, so a running request can overwrite
     * a manual value.
     */
    fun setLoading(loading: Boolean) = setReady(loading)

    /**
     * Each call launches a new coroutine without cancelling earlier ones, so the last load to
     * finish sets the state.
     */
    fun loadTemplates() {
        viewModelScope.launch { loadTemplatesCoroutine() }
    }

    /** Loads the pay methods and selects the first one. */
    fun loadFirstTemplate() {
        viewModelScope.launch { loadFirstTemplateCoroutine() }
    }

    fun selectGoods(goods: RechargeGoods) {
        _selectedTemplate.value = goods
    }

    fun selectPayMethod(payMethod: PayMethod) {
        _selectedBenefit.value = payMethod
    }

    /**
     * Forwards tplId as sourceType, vid parsed as Int as couponId (null when vid is null or not
     * numeric, e.g. "12a"), eid as currency, redirect as billingToken and payMethod as productId.
     */
    suspend fun createOrder(
        payType: Int,
        goods: RechargeGoods,
        tplId: Int,
        vid: String?,
        eid: String?,
        payMethod: String?,
        redirect: String?
    ) = createOrderCoroutine(payType, goods, tplId, vid?.toIntOrNull(), eid, redirect, payMethod)

    /**
     * With a null callback the fetched info is only saved to the session store.
     */
    fun fetchUserInfo(onSuccess: ((UserInfo) -> Unit)? = null) {
        viewModelScope.launch { fetchUserInfoCoroutine(onSuccess) }
    }

    /** Reconnects Play Billing when the page comes back, if the connection was lost. */
    fun initGooglePay() = BillingManager.connect()
}
