package preconditions

/** Own-tree name for androidx.core's Preconditions. */
object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(reference: T?, errorMessage: Any): T =
        androidx.core.util.Preconditions.checkNotNull(reference, errorMessage)
}
