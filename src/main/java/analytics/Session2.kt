package analytics

/**
 * The idle show state: no scene ad is starting or showing, so tryShow may begin one.
 */
internal object Session2 : SessionManager {
    override fun toString(): String = "Idle"
}
