package headers

/**
 * Header names whose values are sent one line per value rather than joined with commas: their
 * values hold commas themselves (cookies, HTTP dates).
 */
object HeaderNames {
    val separateValueHeaders: Set<String> = setOf(
        "Set-Cookie",
        "Date",
        "Expires",
        "Last-Modified",
        "If-Modified-Since",
        "If-Unmodified-Since",
    )
}
