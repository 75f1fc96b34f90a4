package P

/** Own-tree name for Compose's runtime error helper: b(message) = composeRuntimeError. */
object t_2 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. $message")
}
