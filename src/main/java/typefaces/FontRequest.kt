package typefaces

import android.graphics.Typeface
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * A typeface request: the font family ([font], null for the default), [weight] (100 to 900),
 * [style] (0 normal, 1 italic), [synthesis] and the resource loader's [cacheKey].
 */
data class FontRequest(
    @JvmField val font: Any?,
    @JvmField val weight: Int,
    @JvmField val style: Int,
    @JvmField val synthesis: Int,
    @JvmField val cacheKey: Any?,
)

/** Resolves requests to Android typefaces, caching each result. */
class FontResolver {
    private val cache = HashMap<FontRequest, State<Any?>>()

    fun resolve(request: FontRequest): State<Any?> = synchronized(cache) {
        cache.getOrPut(request) {
            val family = request.font as? Typeface ?: Typeface.DEFAULT
            val bold = request.weight >= 600
            val italic = request.style == 1
            val androidStyle = when {
                bold && italic -> Typeface.BOLD_ITALIC
                bold -> Typeface.BOLD
                italic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
            mutableStateOf(Typeface.create(family, androidStyle))
        }
    }
}
