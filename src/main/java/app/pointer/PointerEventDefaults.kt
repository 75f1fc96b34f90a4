package app.pointer

/** Pointer events that have names. */
object PointerEventDefaults {
    /** An event without changes. */
    @JvmField
    val empty: PointerEvent = PointerEvent(emptyList(), null)
}
