package lib.http

import io.ktor.client.plugins.HttpRetryDelayContext
import kotlin.random.Random

/**
 * The wait before a retry, in milliseconds, picked by [kind]. Kinds 14 and 15: exponential back
 * off, 1 s doubled per retry up to 60 s, plus up to 1 s of random jitter.
 */
class RetryDelayBlock(private val kind: Int) : (HttpRetryDelayContext, Int) -> Long {
    override fun invoke(context: HttpRetryDelayContext, retry: Int): Long = when (kind) {
        14, 15 -> {
            val base = 1000L shl (retry - 1).coerceIn(0, 6)
            minOf(base, 60_000L) + Random.nextLong(0L, 1000L)
        }
        else -> 0L
    }
}
