/*
 * Blocks an event when none of its arguments, as strings, names an active group; events with no
 * arguments always pass.
 */
package io.bidmachine.rendering.internal.groups

import io.bidmachine.rendering.internal.event.EventInterceptor

internal class StateGroupInterceptor(
    private val stateGroupController: StateGroupController
) : EventInterceptor {

    override fun intercept(params: List<Any>): Boolean {
        if (params.isEmpty()) return false

        return !stateGroupController.allActive(params.map { it.toString() })
    }
}
