package app.billing2

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Singleton Google Play Billing manager.
 *
 * Suspend functions wait for the connection to be ready before proceeding.
 */
object BillingManager : PurchasesUpdatedListener {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Current connection state of the billing client.
    val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)

    var billingClient: BillingClient? = null
    @PublishedApi internal var purchaseCallback: ((PurchaseResult) -> Unit)? = null
    // Play country of the user, from the billing config; sent with template and order requests.
    var countryCode: String = ""
    private var productType: String = BillingClient.ProductType.INAPP

    // Subscription product id -> first offer id, sent as offer_ids; invalidated on disconnect.
    var productDetailsCache: Map<String, String>? = emptyMap()

    // ─────────────────────────────────────────────────────────────────────────
    // Connection
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Creates the billing client once and waits for its first connection attempt.
     */
    suspend fun init(context: Context): Boolean {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context.applicationContext)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
        }
        return awaitConnection()
    }

    fun connect() {
        val client = billingClient ?: return
        if (!client.isReady) {
            connectionState.value = ConnectionState.CONNECTING
            client.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            connectionState.value = ConnectionState.CONNECTED
                        } else {
                            connectionState.value = ConnectionState.DISCONNECTED
                            // Null marks the cache as invalidated, which is distinct from the
                            // initial empty map.
                            productDetailsCache = null
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        connectionState.value = ConnectionState.DISCONNECTED
                        productDetailsCache = null
                    }
                },
            )
        } else {
            // Re-publishes CONNECTED so that waiters on connectionState see a settled state.
            connectionState.value = ConnectionState.CONNECTED
        }
    }

    /**
     * Suspends until the billing client is in a connected state.
     * Returns immediately if already connected or if there is no client; otherwise
     * triggers a connection and suspends until the setup has finished.
     */
    @PublishedApi internal suspend fun awaitConnection(): Boolean = suspendCancellableCoroutine { cont ->
        val client = billingClient
        if (client == null) {
            // No client means no connection attempt; callers treat this like a failed connection.
            cont.resume(false)
        } else if (client.isReady) {
            cont.resume(true)
        } else {
            // Trigger a connection.
            connect()
            // The wait runs in the manager's own scope, not in the caller's coroutine.
            scope.launch {
                // connect() has already set CONNECTING before this launch, so this waits for the
                // setup listener's outcome rather than reading a stale DISCONNECTED. isReady is
                // checked again because the state flow may lag the client.
                val state = connectionState.first { it != ConnectionState.CONNECTING }
                cont.resume(state == ConnectionState.CONNECTED && client.isReady)
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Purchase flow
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Launches the Google Play purchase bottom-sheet for the given product.
     * Fire-and-forget: result is delivered via [callback].
     *
     * @param activity     The [Activity] to launch the billing flow from.
     * @param productId    SKU identifier to purchase.
     * @param obfuscatedAccountId  Optional opaque account identifier passed to the billing flow.
     * @param obfuscatedProfileId  Optional opaque profile identifier passed to the billing flow.
     * @param productType  [BillingClient.ProductType.INAPP] or [BillingClient.ProductType.SUBS].
     * @param callback     Receives the [PurchaseResult] when Play responds.
     */
    fun launchPurchaseFlow(
        activity: Activity,
        productId: String,
        obfuscatedAccountId: String?,
        obfuscatedProfileId: String?,
        productType: String,
        callback: (PurchaseResult) -> Unit,
    ) {
        // Only one purchase can be in flight: a second call replaces the first caller's callback
        // and product type.
        purchaseCallback = callback
        this.productType = productType
        scope.launch {
            val client = billingClient
            if (client == null || !awaitConnection()) {
                callback(BillingError(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client not connected"))
                purchaseCallback = null
                return@launch
            }
            // An empty result covers both an unknown id and a failed query, and both are reported
            // as ITEM_UNAVAILABLE.
            val productDetails = queryProductDetailsOfType(listOf(productId), productType).firstOrNull()
            if (productDetails == null) {
                callback(BillingError(BillingResponseCode.ITEM_UNAVAILABLE, "Product not found"))
                purchaseCallback = null
                return@launch
            }
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
            // Subscriptions are bought through one of their offers.
            productDetails.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams.build()))
            obfuscatedProfileId?.let { flowParams.setObfuscatedProfileId(it) }
            obfuscatedAccountId?.let { flowParams.setObfuscatedAccountId(it) }
            val launchResult = client.launchBillingFlow(activity, flowParams.build())
            // OK only means the sheet was shown; the outcome arrives later in onPurchasesUpdated,
            // so the callback stays set.
            if (launchResult.responseCode != BillingResponseCode.OK) {
                callback(BillingError(launchResult.responseCode, launchResult.debugMessage))
                purchaseCallback = null
            }
        }
    }

    /**
     * PurchasesUpdatedListener — delivers the result of the purchase flow to the pending callback.
     * A returned purchase is finished asynchronously on [scope].
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Updates that arrive with no pending callback are dropped.
        val callback = purchaseCallback ?: return
        // Captured now so a later launchPurchaseFlow that changes productType cannot alter how
        // this purchase is finished.
        val productType = this.productType
        when (result.responseCode) {
            BillingResponseCode.OK -> {
                val purchase = purchases?.firstOrNull()
                if (purchase == null) {
                    callback(BillingError(result.responseCode, "No purchase returned"))
                } else {
                    scope.launch {
                        // A pending purchase is not paid yet, so it is neither consumed nor acknowledged.
                        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                            // The callback is not cleared here, so a later update for this
                            // purchase reaches the same caller.
                            callback(PurchaseResult.Pending)
                            return@launch
                        }
                        // Subscriptions are only acknowledged. Every other type is consumed, which
                        // lets the same product be bought again.
                        val done = if (productType == BillingClient.ProductType.SUBS) {
                            acknowledgePurchase(purchase.purchaseToken)
                        } else {
                            consumePurchase(purchase.purchaseToken)
                        }
                        if (done) {
                            callback(BillingSuccess(purchase))
                        } else {
                            callback(BillingError(BillingResponseCode.ERROR, "Purchase could not be finalized"))
                        }
                        purchaseCallback = null
                    }
                    // Skips the clear below; the launched coroutine clears the callback once
                    // finishing is done.
                    return
                }
            }

            // Cancelled and error results are delivered on the thread Play calls back on, while
            // success is delivered from the Main-dispatched scope.
            BillingResponseCode.USER_CANCELED -> callback(PurchaseCancelled)
            else -> callback(BillingError(result.responseCode, result.debugMessage))
        }
        purchaseCallback = null
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Acknowledge & Consume
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Acknowledges a [BillingClient.ProductType.SUBS] purchase.
     * Returns true when Play reports success.
     */
    suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        // Wait first, since billingClient is read only after the connection is ready.
        if (!awaitConnection()) return false
        val client = billingClient ?: return false
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        return suspendCancellableCoroutine { cont ->
            client.acknowledgePurchase(params) { billingResult ->
                cont.resume(billingResult.responseCode == BillingResponseCode.OK)
            }
        }
    }

    /**
     * Consumes a [BillingClient.ProductType.INAPP] purchase.
     * Returns true when Play confirms consumption.
     */
    suspend fun consumePurchase(purchaseToken: String): Boolean {
        if (!awaitConnection()) return false
        val client = billingClient ?: return false
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        return suspendCancellableCoroutine { cont ->
            client.consumeAsync(params, object : ConsumeResponseListener {
                override fun onConsumeResponse(billingResult: BillingResult, token: String) {
                    // The token passed back by Play is not used; only the response code decides
                    // the result.
                    val success = billingResult.responseCode == BillingResponseCode.OK
                    cont.resume(success)
                }
            })
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Queries — always connect-before-query
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Queries Google Play for the [BillingClient.ProductType.SUBS] products and keeps the first
     * offer id of each in [productDetailsCache]. Waits for connection if not already connected.
     */
    suspend fun querySubscriptionDetails(productIds: List<String>): Map<String, String> {
        if (!awaitConnection()) return emptyMap()
        val client = billingClient ?: return emptyMap()
        val products = productIds.map { id ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
        return suspendCancellableCoroutine<Map<String, String>> { cont ->
            client.queryProductDetailsAsync(params, ProductDetailsListener(cont))
        }
    }

    /**
     * Queries Google Play for live [ProductDetails] of products of the given [productType].
     * Waits for connection if not already connected.
     */
    suspend fun queryProductDetailsOfType(productIds: List<String>, productType: String): List<ProductDetails> {
        if (!awaitConnection()) return emptyList()
        val client = billingClient ?: return emptyList()
        val products = productIds.map { id ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
        return suspendCancellableCoroutine<List<ProductDetails>> { cont ->
            client.queryProductDetailsAsync(params) { billingResult, detailsResult ->
                cont.resume(
                    if (billingResult.responseCode == BillingResponseCode.OK) detailsResult.productDetailsList else emptyList(),
                )
            }
        }
    }
}
