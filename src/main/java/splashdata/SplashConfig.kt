package splashdata

import com.zenritro.drama.app.lib_common.model.AppInitConfig

/**
 * What the splash screen needs from the app start: the app configuration with its ad scenes.
 */
data class SplashConfig(
    val appInitConfig: AppInitConfig?,
)
