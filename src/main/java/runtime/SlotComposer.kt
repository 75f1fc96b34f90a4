package runtime

import androidx.compose.runtime.Composer

/** The composer as CommonUtils' composables take it (androidx.compose.runtime.Composer). */
typealias SlotComposer = Composer

/** The composer as the decompiled bodies cast it; the same Compose composer. */
typealias SlotComposerImpl = Composer

/** The marker a slot holds before anything was remembered in it (Composer.Empty). */
object SlotDefaults {
    @JvmField
    val empty: Any? = Composer.Empty
}

/** The value remembered in the next slot (Composer.rememberedValue). */
fun Composer.nextSlot(): Any? = rememberedValue()

/** Stores [value] in the slot just read (Composer.updateRememberedValue). */
fun Composer.updateSlot(value: Any?) = updateRememberedValue(value)

/** True when the defaults of the current restart group must be recomputed. */
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid
