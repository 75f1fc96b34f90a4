package common

/** Text checks: [isValidVerifier] holds for a PKCE code verifier (43 to 128 of A-Z a-z 0-9 - . _ ~). */
object TextRules {
    private val VERIFIER = Regex("^[-._~A-Za-z0-9]{43,128}$")

    @JvmStatic
    fun isValidVerifier(codeVerifier: String?): Boolean = codeVerifier != null && VERIFIER.matches(codeVerifier)
}
