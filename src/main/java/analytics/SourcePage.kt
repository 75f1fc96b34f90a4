package analytics

import analytics2.PageRegistry
import analytics2.TrackPage

/**
 * Pages that report where an event came from. TAB is the home tab page, the page the classify
 * tabs track under.
 */
object SourcePage {
    @JvmField
    val TAB: TrackPage = PageRegistry.home
}
