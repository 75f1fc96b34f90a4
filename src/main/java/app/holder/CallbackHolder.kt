package app.holder

/**
 * Holds a callback that a shared click listener hands the clicked value to.
 */
class CallbackHolder(@JvmField val callback: Any?)
