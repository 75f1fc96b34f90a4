package analytics2

/**
 * 首页分类 tab 的埋点信息
 */
data class ClassifyHomeTabTrackInfo(
    val tabId: Int?,
    val tabName: String,
    val tabDisplayName: String,
    val configureId: String? = null
)
