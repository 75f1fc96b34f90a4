package stdlib

/** Own-tree name for kotlin's lazy(mode, initializer). */
object Lazies {
    @JvmStatic
    fun <T> lazy(mode: ThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)
}
