package app.feedback2

/**
 * One attached feedback image. path is the picked content:// uri (or file path); url is what the
 * list shows and what is submitted: the picked uri until the upload returns the server url.
 */
data class FeedbackImage(
    val id: Long = 0L,
    val url: String = "",
    val path: String = ""
)
