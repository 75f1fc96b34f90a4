/*
 * The SessionManager state that tryShow sets once the ad for sceneId is ready.
 */
package analytics

internal data class StartingEvent(val sceneId: String) : SessionManager {
    override fun toString(): String = "Starting(sceneId=$sceneId)"
}
