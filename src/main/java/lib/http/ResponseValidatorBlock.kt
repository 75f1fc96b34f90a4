package lib.http

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse

/**
 * A response validator picked by [kind]. Kind 2: the expect-success check, a response with a
 * status of 300 or more fails the call with a ResponseException.
 */
class ResponseValidatorBlock(private val kind: Int) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
        when (kind) {
            2 -> {
                val status = response.status
                if (status.value >= 300) {
                    throw ResponseException(response, "Unexpected response status: $status")
                }
            }
        }
    }
}
