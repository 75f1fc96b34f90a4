package app.language

/**
 * A one-time gate on the home screen: closed at process start, opened by release() once the
 * first home start has run its checks, so later home starts skip them.
 */
object LanguageGate {
    @Volatile
    var enabled: Boolean = false
        private set

    fun release() {
        enabled = true
    }
}
