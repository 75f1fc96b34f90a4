/*
 * Builds the Intent that opens PlayerActivity with video id, episode id, deeplink flag and trimmed
 * keyword, then copies the tracking source's fields into extras. String fields are added only when
 * non-blank and numeric fields only when non-null, so the receiving screen must treat a missing
 * extra as an absent value.
 */
package app.player

import analytics2.TrackSource
import android.content.Context
import android.content.Intent
import com.zenritro.drama.app.module_player.PlayerActivity

object PlayerIntentHelper {

    /**
     * The keyword is trimmed, so a whitespace-only keyword is stored as an empty string rather
     * than left out.
     */
    fun createIntent(context: Context,
                     vid: Int,
                     episodeId: Int,
                     source: TrackSource?,
                     isFromDeeplink: Boolean = false,
                     keyword: String = ""): Intent = Intent(context, PlayerActivity::class.java).putExtra("vid", vid).putExtra("episodeId", episodeId).putExtra("isFromDeeplink", isFromDeeplink).putExtra("keyword", keyword.trim()).also {
            putSourceExtras(it, source)
        }

    @JvmStatic
    fun putSourceExtras(intent: Intent, source: TrackSource?) {
        // A null source leaves the intent unchanged.
        if (source == null) return

        // Blank strings are skipped rather than stored as empty extras.
        source.srcPageId?.takeIf { it.isNotBlank() }?.let { intent.putExtra("src_page_id", it) }
        source.srcPageName?.takeIf { it.isNotBlank() }?.let { intent.putExtra("src_page_name", it) }
        source.srcPageDisplayName?.takeIf { it.isNotBlank() }?.let { intent.putExtra("src_page_display_name", it) }
        // Numeric fields are converted with toInt, so the receiver must read them as Int extras.
        source.srcTabId?.let { intent.putExtra("src_tab_id", it.toInt()) }
        source.srcTabName?.takeIf { it.isNotBlank() }?.let { intent.putExtra("src_tab_name", it) }
        source.srcTabDisplayName?.takeIf { it.isNotBlank() }?.let { intent.putExtra("src_tab_display_name", it) }
        source.configureId?.takeIf { it.isNotBlank() }?.let { intent.putExtra("configure_id", it) }
        source.srcModuleId?.takeIf { it.isNotBlank() }?.let { intent.putExtra("src_module_id", it) }
        source.srcModuleName?.takeIf { it.isNotBlank() }?.let { intent.putExtra("src_module_name", it) }
        source.srcModuleDisplayName?.takeIf { it.isNotBlank() }?.let { intent.putExtra("src_module_display_name", it) }
        source.srcModuleCategory?.takeIf { it.isNotBlank() }?.let { intent.putExtra("src_module_category", it) }
        source.srcOuterIndex?.let { intent.putExtra("src_outer_index", it.toInt()) }
        source.srcInnerIndex?.let { intent.putExtra("src_inner_index", it.toInt()) }
        source.srcLocation?.takeIf { it.isNotBlank() }?.let { intent.putExtra("src_location", it) }
        source.playSourceMethod?.takeIf { it.isNotBlank() }?.let { intent.putExtra("play_source_method", it) }
    }

}
