package errors

import kotlinx.coroutines.CancellationException

/** A cancellation carrying a [code] that tells why the work was cancelled. */
class CodedCancellationException(message: String, @JvmField val code: Int) : CancellationException(message)
