package app.common.util

import android.content.Context
import app.language.AppPreferences
import com.zenritro.drama.app.lib_common.model.FeedVideoItem

/**
 * Static access to the app's one preferences file, "yourDrama_prefs" (the same file the
 * singleton component hands out), for code that has only a Context; plus the key that tells feed
 * rows apart.
 */
object SharedSettings {
    private const val PREFS_NAME = "yourDrama_prefs"

    @JvmStatic
    fun of(context: Context): AppPreferences =
        AppPreferences(context, context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))

    @JvmStatic
    fun getPreferences(context: Context): AppPreferences = of(context)

    /**
     * A feed row is one drama at one episode.
     */
    @JvmStatic
    fun videoKey(item: FeedVideoItem): String = "${item.id}_${item.episode?.id ?: 0}"

    @JvmStatic
    fun feedItemKey(item: FeedVideoItem): String = videoKey(item)
}
