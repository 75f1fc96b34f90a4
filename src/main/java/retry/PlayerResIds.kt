package retry

import okhttp3.Request

/** The state of one retry: the [request] being retried and its [attempt] number. */
class PlayerResIds(val request: Request, val attempt: Int)
