/*
 * Wraps the unlock reply; episodeInfo stays null when the body has no episode_info key.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class UnlockEpisodeResponse(
    @SerializedName("episode_info")
    val episodeInfo: PlayerEpisode? = null
)
