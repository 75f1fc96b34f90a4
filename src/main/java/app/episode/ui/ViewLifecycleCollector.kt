/*
 * Calls X_2.m with the fragment's viewLifecycleOwner and a block that runs
 * EpisodeFlowCollector.collect.
 */
package app.episode.ui

import androidx.lifecycle.X_2

internal class ViewLifecycleCollector(private val fragment: BaseFragment) {
    suspend fun collect() {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        X_2.m(viewLifecycleOwner) {
            EpisodeFlowCollector(fragment).collect()
        }
    }
}
