package lazies

/** Own-tree name for kotlin's lazy(initializer): the value is made on first read, once (synchronized). */
object LazyValues {
    @JvmStatic
    fun create(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
}
