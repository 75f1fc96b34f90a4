package app.net

/**
 * Own-tree name for ktor's parsed URL (io.ktor.http.Url), which is not served here: the URL as
 * written and its protocol, whose name is the scheme ("https").
 */
class ParsedUrl(val urlString: String) {
    class Protocol(val name: String)

    val protocol: Protocol = Protocol(urlString.substringBefore("://", "").lowercase())
}
