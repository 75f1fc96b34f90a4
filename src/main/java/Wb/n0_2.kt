package Wb

/**
 * Own-tree name for a kotlinx.coroutines completion handler node: k(cause) hands the cause to the
 * handler it was built with.
 */
class n0_2(private val handler: (Throwable?) -> Unit) : (Throwable?) -> Unit {
    fun k(cause: Throwable?) = handler(cause)

    override fun invoke(cause: Throwable?) = k(cause)
}
