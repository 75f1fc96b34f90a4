/*
 * Holds the source attributes of a tracked event: its page, tab, module, position and play method,
 * all nullable.
 */
package analytics2

/**
 * playSourceMethod has no default and comes after defaulted fields, so a caller who skips any
 * default must pass it by name.
 */
data class TrackSource(
    val srcPageId: String?,
    val srcPageName: String?,
    val srcPageDisplayName: String?,
    val srcTabId: Int? = null,
    val srcTabName: String? = null,
    val srcTabDisplayName: String? = null,
    val configureId: String? = null,
    val srcModuleId: String? = null,
    val srcModuleName: String? = null,
    val srcModuleDisplayName: String? = null,
    val srcModuleCategory: String? = null,
    val srcOuterIndex: Int? = null,
    val srcInnerIndex: Int? = null,
    val srcLocation: String? = null,
    val playSourceMethod: String?,
)
