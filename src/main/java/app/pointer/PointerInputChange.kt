package app.pointer

/** Compose's PointerInputChange under the name the pointer node uses; the tree holds it as [pointer.PointerChange]. */
typealias PointerInputChange = pointer.PointerChange
