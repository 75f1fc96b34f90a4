// Stands in for BidMachine rendering's state-group contract (io.bidmachine.rendering.internal.groups
// .StateGroupController; the BidMachine SDK is not served): the two calls its implementation
// ActiveStateGroups answers.
package io.bidmachine.rendering.internal.groups

interface StateGroupController {
    fun allActive(stateGroups: List<String>): Boolean

    fun setStateGroups(stateGroups: String)
}
