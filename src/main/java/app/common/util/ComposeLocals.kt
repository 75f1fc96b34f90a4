package app.common.util

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import imagecache.VectorCache

/**
 * The Android composition locals CommonUtils reads (compose-ui's AndroidCompositionLocals, whose
 * file class Kotlin cannot name): a the Configuration, b the Context, c the cache of vectors
 * built from XML resources.
 */
object ComposeLocals {
    @JvmField
    val a = LocalConfiguration

    @JvmField
    val b = LocalContext

    @JvmField
    val c = staticCompositionLocalOf { VectorCache() }
}
