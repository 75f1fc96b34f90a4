/*
 * Builds the JSON extra that goes with an ad show, putting each of its 22 arguments under one
 * fixed snake_case key. Strings are stored as given, epNo and episodeMaxNo as JSON numbers, and
 * the two free flags as JSON booleans. Each call returns a new object that nothing else holds.
 */
package adextra

import org.json.JSONObject

/**
 * Builds the event extra handed to an ad show: where the player was opened from and the episode
 * on screen, under the same keys as the player's episode events.
 */
object AdExtraBuilder {
    /**
     * Kotlin checks each String parameter for null on entry, so every key is always present; an
     * empty string is kept as an empty value, not dropped.
     */
    @JvmStatic
    fun build(
        srcPageId: String,
        srcPageName: String,
        srcPageDisplayName: String,
        srcTabId: String,
        srcTabName: String,
        srcTabDisplayName: String,
        srcLocation: String,
        srcModuleId: String,
        srcModuleName: String,
        srcModuleDisplayName: String,
        srcModuleCategory: String,
        configureId: String,
        srcOuterIndex: String,
        srcInnerIndex: String,
        playSourceMethod: String,
        vid: String,
        eid: String,
        epNo: Int,
        isFreeEpisode: Boolean,
        isFreeDrama: Boolean,
        episodeMaxNo: Int,
        keyword: String
    ): JSONObject {
        val json = JSONObject()
        json.put("src_page_id", srcPageId)
        json.put("src_page_name", srcPageName)
        json.put("src_page_display_name", srcPageDisplayName)
        json.put("src_tab_id", srcTabId)
        json.put("src_tab_name", srcTabName)
        json.put("src_tab_display_name", srcTabDisplayName)
        json.put("src_location", srcLocation)
        json.put("src_module_id", srcModuleId)
        json.put("src_module_name", srcModuleName)
        json.put("src_module_display_name", srcModuleDisplayName)
        json.put("src_module_category", srcModuleCategory)
        json.put("configure_id", configureId)
        json.put("src_outer_index", srcOuterIndex)
        json.put("src_inner_index", srcInnerIndex)
        json.put("play_source_method", playSourceMethod)
        json.put("vid", vid)
        json.put("eid", eid)
        // Stored as a number: epNo 3 gives "ep_no":3, not "3".
        json.put("ep_no", epNo)
        // Booleans stay JSON true or false.
        json.put("is_free_episode", isFreeEpisode)
        json.put("is_free_drama", isFreeDrama)
        json.put("episode_max_no", episodeMaxNo)
        json.put("keyword", keyword)
        return json
    }
}
