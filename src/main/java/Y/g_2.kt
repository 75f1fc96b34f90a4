package Y

import androidx.compose.runtime.staticCompositionLocalOf

/** Own-tree name for Compose's LocalSaveableStateRegistry: a is the local that provides the registry (null when none). */
object g_2 {
    @JvmField
    val a = staticCompositionLocalOf<d_2?> { null }
}
