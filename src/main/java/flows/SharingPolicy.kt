package flows

import kotlinx.coroutines.flow.SharingStarted

/** Own-tree name for kotlinx.coroutines' SharingStarted: [eager] starts sharing at once and never stops. */
object SharingPolicy {
    @JvmStatic
    fun eager(): SharingStarted = SharingStarted.Eagerly
}
