package auth

/**
 * OAuth access tokens for the Pub/Sub projects the uploader publishes to, one per project. A token
 * is dropped when the server refuses it (401); with no token for a project nothing is published.
 */
class TokenManager private constructor() {
    private val tokens = HashMap<String, String>()

    @Synchronized
    fun getAccessToken(projectId: String): String? = tokens[projectId]

    @Synchronized
    fun invalidate(projectId: String) {
        tokens.remove(projectId)
    }

    companion object {
        private val INSTANCE = TokenManager()

        @JvmStatic
        fun getInstance(): TokenManager = INSTANCE
    }
}
