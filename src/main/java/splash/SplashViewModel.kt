package splash

import androidx.lifecycle.ViewModel
import app.startup.AppStartupManager
import com.zenritro.drama.app.lib_common.model.NetworkResult
import initresult.InitResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import splashdata.SplashConfig

/**
 * Runs the app start (config, login, user info) for the splash screen and publishes its outcome.
 */
class SplashViewModel(
    private val startupManager: AppStartupManager,
) : ViewModel() {

    private val state = MutableStateFlow<NetworkResult<SplashConfig>>(NetworkResult.Loading)

    /**
     * Loading until a start has finished, then Success with the configuration or Error.
     */
    val splashState: StateFlow<NetworkResult<SplashConfig>> = state.asStateFlow()

    suspend fun loadData() {
        state.value = NetworkResult.Loading
        state.value = when (val result = startupManager.initializeApp()) {
            is NetworkResult.Success -> {
                val init = result.data as? InitResult
                NetworkResult.Success(SplashConfig(init?.appConfig))
            }
            is NetworkResult.Error -> result
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }
}
