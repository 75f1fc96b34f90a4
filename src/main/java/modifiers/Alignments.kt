package modifiers

import androidx.compose.ui.Alignment

/** Compose alignments the layouts use. */
object Alignments {
    @JvmField
    val topStart: Alignment = Alignment.TopStart
}
