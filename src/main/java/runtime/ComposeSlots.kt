package runtime

import androidx.compose.runtime.Composer

/** Slot-table markers of the composer. */
object ComposeSlots {
    /** The value rememberedValue returns when nothing is stored yet. */
    @JvmField
    val EMPTY: Any? = Composer.Empty
}
