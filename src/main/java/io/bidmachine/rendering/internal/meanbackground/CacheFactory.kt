/*
 * Builds a new PlayerViewModel on each invocation, exposed only as Any.
 */
package io.bidmachine.rendering.internal.meanbackground

internal object CacheFactory : () -> Any {

    override fun invoke(): Any {
        return PlayerViewModel()
    }
}
