package app.ad.scene

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Runs the ad-scene report after a scene ad closes, on its own scope so the caller is not held.
 */
internal object AdPreloader {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun preload(context: Context, sceneId: String) = adPreloadTask(context, sceneId)
}
