package crypto

/**
 * The event uploader's credentials: the AES key (Base64) and the key's id (sid). None are
 * configured in this build, so the uploader builds no encrypted batches.
 */
object CryptoConfigHolder {
    class Config(private val key: String, private val sid: String) {
        /** [key, sid]. */
        fun credentials(): List<String> = listOf(key, sid)
    }

    @JvmStatic
    @Volatile
    var config: Config = Config("", "")
}
