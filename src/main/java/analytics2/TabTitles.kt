/*
 * Chooses the title to report for a tab. Ids "1", "2" and "3" use localized string resources,
 * while any other id prefers an observed title.
 */
package analytics2

import android.content.Context
import app.res.StringResources

object TabTitles {
    /**
     * Elements are nullable so a null tabId can be tested with in; null is never a member, so it
     * takes the observed-title branch.
     */
    val tabIds: Set<String?> = setOf("1", "2", "3")

    // Built-in tabs use the localized title; other tabs prefer a non-blank observed title.
    fun resolveTabTitle(context: Context?, tabId: String?, requestedTitle: String?, observedTitle: String?): String? {
        return if (tabId in tabIds) {
            val staticTitle = context?.let { ctx ->
                when (tabId) {
                    "1" -> ctx.getString(StringResources.tab_discover)
                    "2" -> ctx.getString(StringResources.tab_for_you)
                    "3" -> ctx.getString(StringResources.tab_profile)
                    else -> null
                }
            }
            // With a null context, a built-in tab such as "2" returns requestedTitle unchanged.
            staticTitle ?: requestedTitle
        } else if (!observedTitle.isNullOrBlank()) {
            observedTitle
        } else {
            requestedTitle
        }
    }
}
