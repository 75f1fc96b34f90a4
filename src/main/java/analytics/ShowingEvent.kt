/*
 * A SessionManager state value carrying a scene id, printed as Showing(sceneId=...).
 */
package analytics

internal data class ShowingEvent(val sceneId: String) : SessionManager {
    override fun toString(): String = "Showing(sceneId=$sceneId)"
}
