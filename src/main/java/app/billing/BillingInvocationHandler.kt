package app.billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers the billing listener calls made on a proxy: a listener callback runs the Runnables given
 * as [actions]; toString, hashCode and equals answer for the proxy itself.
 */
class BillingInvocationHandler(private val client: Any, private vararg val actions: Any) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        return when (method.name) {
            "toString" -> "BillingListener(${client.javaClass.simpleName})"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.getOrNull(0)
            else -> {
                for (action in actions) {
                    (action as? Runnable)?.run()
                }
                null
            }
        }
    }
}
