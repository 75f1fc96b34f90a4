package initresult

import com.zenritro.drama.app.lib_common.model.AppInitConfig
import com.zenritro.drama.app.lib_common.model.UserInfo

/**
 * What a completed app start leaves: the signed-in user and the app configuration.
 */
data class InitResult(
    val userInfo: UserInfo?,
    val appConfig: AppInitConfig,
)
