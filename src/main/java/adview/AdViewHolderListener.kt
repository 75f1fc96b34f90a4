package adview

/**
 * A one-argument mapping: apply turns its argument into a result.
 */
interface AdViewHolderListener {
    fun apply(o: Any): Any?
}
