package com.zenritro.drama.app.module_classify.model

/**
 * Defaults mean empty and hidden; visible is set independently of item.
 */
data class RecentFloatingState(
    val item: RecentWatchItem? = null,
    val visible: Boolean = false,
    val compactMode: Boolean = false,
    val hiddenForSession: Boolean = false
) {
    /** The full card rather than the compact one. */
    val normal: Boolean get() = !compactMode
}
