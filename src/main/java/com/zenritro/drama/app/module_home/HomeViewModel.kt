package com.zenritro.drama.app.module_home

import androidx.lifecycle.ViewModel
import app.session.AuthRepository
import app.session.UserSessionStore
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.VersionUpdateInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * State of the home screen: the selected tab, version updates to prompt for, and the refresh of
 * the signed-in user shown on the profile tab.
 */
class HomeViewModel(
    private val authRepository: AuthRepository,
    private val sessionStore: UserSessionStore,
) : ViewModel() {

    private val tabSelected = MutableSharedFlow<Int>(replay = 1, extraBufferCapacity = 1)

    /**
     * The index of each tab the user selects (0 For You, 1 Discover, 2 Profile).
     */
    val tabSelectedFlow: Flow<Int> = tabSelected.asSharedFlow()

    private val versionUpdate = MutableSharedFlow<VersionUpdateInfo>(extraBufferCapacity = 1)

    /**
     * Version updates to prompt for. No version check is called in this app, so nothing is sent
     * yet.
     */
    val versionUpdateFlow: Flow<VersionUpdateInfo> = versionUpdate.asSharedFlow()

    fun selectTab(index: Int) {
        tabSelected.tryEmit(index)
    }

    /**
     * Fetches the signed-in user again and stores it, so the profile shows current VIP state and
     * balance. A failed request keeps the stored user.
     */
    suspend fun refreshUserInfo() {
        val result = authRepository.callWithTokenRefresh { api -> api.getUserInfo() }
        if (result is NetworkResult.Success) {
            sessionStore.saveUserInfo(result.data)
        }
    }
}
