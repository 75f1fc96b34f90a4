/*
 * Wraps API calls so that a response with code 100003 triggers one session refresh and then one
 * retry of the same request. callWithTokenRefresh runs the request, calls refreshSession when
 * needed and maps the final ApiResponse through toNetworkResult, and execute simply delegates to
 * it. refreshSession calls c and then e on mutex around its whole body, with e in finally. Inside,
 * it first tries the stored refresh token and, if the server rejects it, logs in again with the
 * device id and app id, saving the new session through sessionManager.
 */
package app.session

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.LoginSession
import com.zenritro.drama.app.lib_common.model.NetworkResult
import ec.c_2
import ec.d_2
import java.util.concurrent.CancellationException

class AuthRepository(
    val apiService: ApiService,
    val sessionManager: SessionManager
) {
    val mutex: c_2 = d_2.a()

    /**
     * Only one retry happens: the second response goes straight to toNetworkResult with no further
     * refresh. Cancellation is rethrown so coroutine cancellation still propagates, while any
     * other exception becomes an Error with a null code.
     */
    suspend fun <T : Any> callWithTokenRefresh(request: suspend (ApiService) -> ApiResponse<T>): NetworkResult<T> {
        return try {
            val first = request(apiService)
            // 100003 means the session must be refreshed before retrying
            if (first.code != 100003) return first.toNetworkResult()

            // When refresh fails, the first response's message and its code 100003 are reported,
            // with a fixed text used only if that message is blank.
            if (!refreshSession()) {
                return NetworkResult.Error(
                    message = first.message.ifBlank { "Token refresh failed" },
                    code = first.code
                )
            }
            val second = request(apiService)
            second.toNetworkResult()
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            // The fallback text covers both a null and a blank exception message.
            NetworkResult.Error(throwable.message?.ifBlank { "Network error" } ?: "Network error", null)
        }
    }

    /** Runs a request object (a suspend (ApiService) -> ApiResponse) with the token refresh. */
    suspend fun <T : Any> execute(request: suspend (ApiService) -> ApiResponse<T>): NetworkResult<T> =
        callWithTokenRefresh(request)

    /**
     * Returns true only after a new session has been saved. It returns false with no stored
     * session, a blank refresh token, a failed login, missing login data, or any non-cancellation
     * exception.
     */
    suspend fun refreshSession(): Boolean {
        mutex.c(null)
        try {
            val current = sessionManager.loginSessionFlow.value ?: return false
            if (current.refreshToken.isBlank()) return false

            val refreshResponse = apiService.refreshToken(
                mapOf(
                    "refreshToken" to current.refreshToken
                )
            )
            if (refreshResponse.isSuccess) {
                val data = refreshResponse.data ?: return false
                // Only token, refreshToken and expiresIn come from the refresh response, and uid
                // and isReg are carried over from the current session.
                sessionManager.saveLoginSession(
                    LoginSession(
                        token = data.token,
                        refreshToken = data.refreshToken,
                        expiresIn = data.expiresIn,
                        uid = current.uid,
                        isReg = current.isReg
                    )
                )
                return true
            }

            // refreshing failed, so log in again with the device credentials
            val loginResponse = apiService.login(
                mapOf(
                    "deviceId" to sessionManager.getDeviceId(),
                    "appId" to sessionManager.getAppId(),
                    "userType" to 0
                )
            )
            // Login is reached only when the refresh response is not a success, because a
            // successful refresh with null data has already returned false.
            if (!loginResponse.isSuccess) return false
            val session = loginResponse.data ?: return false
            sessionManager.saveLoginSession(session)

            // A failed user info call does not fail the refresh, because the session is already
            // saved and true is returned either way.
            val userInfoResponse = apiService.getUserInfo()
            if (userInfoResponse.isSuccess) {
                sessionManager.saveUserInfo(userInfoResponse.data)
            }
            return true
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            return false
        } finally {
            // Runs on every exit, including early returns and rethrown cancellation.
            mutex.e(null)
        }
    }

    fun <T: Any> ApiResponse<T>.toNetworkResult(): NetworkResult<T> {
        return if (isSuccess) {
            // On success with null data, Unit cast to T is used, so callers whose T is Unit get
            // Success(Unit).
            NetworkResult.Success(data ?: Unit as T)
        } else {
            // Example: code 500 with a blank message gives "Request failed with code=500".
            NetworkResult.Error(
                message = message.ifBlank { "Request failed with code=$code" },
                code = code
            )
        }
    }
}
