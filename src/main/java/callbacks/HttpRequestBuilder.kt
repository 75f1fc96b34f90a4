package callbacks

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A completion handler of a Deferred, chosen by kind. Kind 11 (the only one built) hands the
 * finished Deferred's outcome to a CallbackToFutureAdapter completer: its value, its failure, or
 * cancellation.
 */
class HttpRequestBuilder(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Throwable?) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        val completer = first as T0.j_2<Any?>
        val deferred = second as Wb.I_2<*>
        when (cause) {
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
