/*
 * Feeds every session value to a kind-0 collector; suspends until the flow ends.
 */
package app.profile

internal suspend fun ProfileFragment.observeSessionFlow() {
    viewModelProvider.value.sessionFlow.collect(ProfileUpdateCollector(0, this))
}
