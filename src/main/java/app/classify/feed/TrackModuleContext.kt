/*
 * Holds the module and tab tracking fields of one feed module and turns them into exposure
 * parameters and a dedup key. toExposeExtras builds the ordered map for each item, buildParams
 * converts its values to strings, and buildDedupKey joins the fields that identify the module.
 */
package app.classify.feed

data class TrackModuleContext(
    val moduleId: String? = null,
    val moduleName: String?,
    val moduleDisplayName: String?,
    val moduleCategory: String?,
    val configureId: String? = null,
    val outerIndex: Int?,
    val innerIndex: Int? = null,
    val location: String?,
    val tabContext: TrackTabContext?
) {
    /**
     * linkedMapOf keeps the key order fixed. inner_index comes from the argument, not from the
     * property, and null fields stay in the map as null values.
     */
    fun toExposeExtras(innerIndex: Int?): LinkedHashMap<String, Any?> {
        return linkedMapOf(
            "module_id" to moduleId,
            "module_name" to moduleName,
            "module_display_name" to moduleDisplayName,
            "module_category" to moduleCategory,
            "configure_id" to configureId,
            "tab_id" to tabContext?.tabId,
            "tab_name" to tabContext?.tabName,
            "tab_display_name" to tabContext?.tabDisplayName,
            "outer_index" to outerIndex?.toString(),
            "inner_index" to innerIndex?.toString(),
            "location" to location
        )
    }

    /** The expose extras with every value as text (indices and ids as strings). */
    fun buildParams(innerIndex: Int?): Map<String, String?> =
        toExposeExtras(innerIndex).mapValues { it.value?.toString() }

    /**
     * Blank or missing parts become "na". For example, tab 5, blank id, name "Hot", no category
     * and outer index 2 give t:5|m:na|n:Hot|c:na|o:2.
     */
    fun buildDedupKey(): String {
        val safeId = moduleId?.takeIf { it.isNotBlank() } ?: "na"
        val safeName = moduleName?.takeIf { it.isNotBlank() } ?: "na"
        val safeCategory = moduleCategory?.takeIf { it.isNotBlank() } ?: "na"
        val safeOuterIndex = outerIndex?.toString() ?: "na"
        // When tabContext exists its Int id is used; when it is null the result is "na".
        val tabValue = tabContext?.tabId?.toString() ?: tabContext?.tabName?.takeIf { it.isNotBlank() } ?: "na"
        return buildString {
            append("t:").append(tabValue)
            append("|m:").append(safeId)
            append("|n:").append(safeName)
            append("|c:").append(safeCategory)
            append("|o:").append(safeOuterIndex)
        }
    }
}
