/*
 * Declares fixed page descriptors, each a TrackPage built from an id string and a name. Ids are
 * not unique: home, homeFallback and splash all share "1" and differ only by name.
 */
package analytics2

object PageRegistry {
    val home = msg("1", "首页", null)
    val homeFallback = msg("1", "首页", null)
    val forYou = msg("2", "ForYou", null)
    val myListProfile = msg("3", "MyList-Profile", null)
    val historyProfile = msg("4", "History-Profile", null)
    val player = msg("5", "播放器", null)
    val search = msg("6", "搜索页", null)
    val searchResult = msg("7", "搜索结果页", null)
    val profile = msg("9", "Profile", null)
    val topUp = msg("10", "个人中心TopUp页", null)
    val language = msg("15", "language页", null)
    val feedback = msg("16", "反馈页面", null)
    val setting = msg("18", "Setting页", null)
    val activityH5 = msg("19", "活动h5页面", null)
    val splash = msg("1", "启动页", null)

    /**
     * Every entry passes null as the display name.
     */
    private fun msg(pageId: String, pageName: String, pageDisplayName: String?) = TrackPage(pageId, pageName, pageDisplayName)
}
