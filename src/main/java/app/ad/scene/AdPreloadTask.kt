/*
 * Sends the scene id as the ad_scene_id entry of reportAdScene, run inside the auth repository's
 * callWithTokenRefresh; any Throwable is caught and dropped, so callers never see a failure.
 */
package app.ad.scene

import android.content.Context
import app.entry.AdEntryPoint
import app.inject.ComponentAccess
import app.module.ApplicationComponent

internal suspend fun adPreloadTask(context: Context, sceneId: String) {
    try {
        (ComponentAccess.fromContext(context, AdEntryPoint::class.java) as ApplicationComponent)
            .authRepositoryProvider.get().callWithTokenRefresh {
                it.reportAdScene(mapOf("ad_scene_id" to sceneId))
            }
    } catch (_: Throwable) {
        // The result and any failure are ignored.
    }
}
