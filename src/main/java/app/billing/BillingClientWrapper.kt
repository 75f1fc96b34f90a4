package app.billing

import java.lang.reflect.Method

/**
 * Reaches a one-time-product billing client by reflection: [billingClient] is the client (null when
 * billing is not available), [clientClass] its class, [queryMethod] the product query it runs,
 * [listenerClass] the listener type the query answers to, and [paramsFactory] builds the query
 * parameters for a product type and product ids.
 */
class BillingClientWrapper(
    @JvmField val billingClient: Any?,
    @JvmField val clientClass: Class<*>,
    @JvmField val queryMethod: Method,
    @JvmField val listenerClass: Class<*>,
    @JvmField val paramsFactory: ParamsFactory,
) {
    /** Builds the query parameters object the billing client takes. */
    fun interface ParamsFactory {
        fun create(productType: ProductType, products: ArrayList<String>): Any?
    }
}
