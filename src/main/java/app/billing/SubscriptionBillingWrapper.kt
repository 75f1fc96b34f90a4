package app.billing

import java.lang.reflect.Method

/**
 * Reaches a product-details billing client by reflection, like [BillingClientWrapper]:
 * [buildParams] builds the query parameters (null when they can't be built, and no query is made).
 */
class SubscriptionBillingWrapper(
    @JvmField val billingClient: Any?,
    @JvmField val clientClass: Class<*>,
    @JvmField val queryMethod: Method,
    @JvmField val listenerClass: Class<*>,
    private val paramsFactory: BillingClientWrapper.ParamsFactory,
) {
    fun buildParams(productType: ProductType, products: ArrayList<String>): Any? =
        paramsFactory.create(productType, products)
}
