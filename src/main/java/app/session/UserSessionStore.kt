/*
 * Keeps the user's session, profile and app config in preferences as Gson JSON and mirrors each
 * one in a StateFlow for observers. Each flow is seeded at construction from the stored JSON, so
 * absent or unreadable entries start as null. Saving a session or profile writes preferences
 * first, then updates the flow, then calls syncUserState to push user properties to the event
 * tracker. The class also caches the device id, the app language and a random 16-character key,
 * and reads the search history.
 */
package app.session

import android.content.Context
import android.provider.Settings
import analytics2.EventTracker
import analytics2.SuperPropertiesUpdater
import app.events.AppEventRunnable
import app.language.AppPreferences
import app.language.LocaleHelper
import app.resume.ResumePageTask
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenritro.drama.app.lib_common.model.AppInitConfig
import com.zenritro.drama.app.lib_common.model.LoginSession
import com.zenritro.drama.app.lib_common.model.UserInfo
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserSessionStore(
    val context: Context,
    val gson: Gson,
    val appPreferences: AppPreferences
) {

    private val loginSessionState = MutableStateFlow(loadStored(LoginSession::class.java, "localLoginEntity"))
    private val userInfoState = MutableStateFlow(loadStored(UserInfo::class.java, "user_info"))
    /**
     * Unlike the other two states, this one is public and mutable, and the class itself never
     * writes or persists it.
     */
    val appConfigState = MutableStateFlow(loadStored(AppInitConfig::class.java, "app_config"))

    val loginSessionFlow: StateFlow<LoginSession?> = loginSessionState.asStateFlow()
    val userInfoFlow: StateFlow<UserInfo?> = userInfoState.asStateFlow()
    val appConfigFlow: StateFlow<AppInitConfig?> = appConfigState.asStateFlow()

    fun saveLoginSession(session: LoginSession) {
        appPreferences.putString("localLoginEntity", gson.toJson(session))
        loginSessionState.value = session
        syncUserState()
    }

    fun saveUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            appPreferences.remove("user_info")
        } else {
            appPreferences.putString("user_info", gson.toJson(userInfo))
        }
        userInfoState.value = userInfo
        // A null profile sets an empty customer user id rather than leaving the previous one in
        // place.
        AppsFlyerLib.getInstance().setCustomerUserId(userInfo?.uid.orEmpty())
        syncUserState()
        ResumePageTask.dispatcher.dispatch(Unit)
    }

    fun saveAppLanguage(language: String) {
        appPreferences.putString("app_language", LocaleHelper.normalizeLanguage(language))
    }

    fun getAppLanguage(): String {
        val saved = appPreferences.getString("app_language")
        // The language is normalized on read as well as on save. With nothing saved, the system
        // language is returned without being stored.
        if (!saved.isNullOrBlank()) {
            return LocaleHelper.normalizeLanguage(saved)
        }
        return LocaleHelper.systemLanguage(context)
    }

    fun getDeviceId(): String {
        val cached = appPreferences.getString("device_id")
        if (!cached.isNullOrBlank()) {
            return cached
        }
        // The first non-blank result is stored and reused. A blank ANDROID_ID is stored too, but
        // it is fetched again on the next call because blank cached values are ignored.
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        appPreferences.putString("device_id", deviceId)
        return deviceId
    }

    // Reuses the stored 16-character key; otherwise generates and stores a new one.
    fun getDynamicAesKey(): String {
        val cached = appPreferences.getString(DYNAMIC_AES_KEY_KEY)
        // A stored value of any other length, say 12 characters, is discarded and replaced, which
        // changes the key callers get from then on.
        val aesKey = if (cached.isNullOrBlank() || cached.length != 16) {
            randomAlphanumeric().also {
                appPreferences.putString(DYNAMIC_AES_KEY_KEY, it)
            }
        } else {
            cached
        }
        return aesKey
    }

    /** The app id sent at login and as X-AppID: the application's package name. */
    fun getAppId(): String = context.packageName

    /** The id tracking events carry as "fp": the device id. */
    fun fetchTrackingId(): String = getDeviceId()

    /** [getDeviceId] and [getAppId] as properties, the form the device request helpers read. */
    val deviceId: String
        @JvmName("deviceIdValue") get() = getDeviceId()

    val appId: String
        @JvmName("appIdValue") get() = getAppId()

    fun getEnvironmentKey(): String {
        val testEnv = appPreferences.getBoolean("isTestEnv")
        // Returns the test key only when the isTestEnv preference is true.
        return if (testEnv) TEST_AES_KEY else APP_AES_KEY
    }

    fun getUserInfo(): UserInfo? = userInfoState.value

    fun getSearchHistory(): List<String> {
        val json = appPreferences.getString("search_history_keywords") ?: return emptyList()
        // Malformed JSON or a JSON null yields an empty list instead of an error.
        return runCatching {
            gson.fromJson<List<String>?>(json, object : TypeToken<MutableList<String>>() {}.type)
        }.getOrNull() ?: emptyList()
    }

    fun syncUserState() {
        val session = loginSessionState.value
        // A missing or blank uid counts as logged out. It sends AppEventRunnable(24) instead of
        // user properties, and only when tracking is ready.
        if (session == null || session.uid.isBlank()) {
            if (EventTracker.isTrackingReady()) {
                EventTracker.executor.execute(AppEventRunnable(24))
            }
            return
        }
        val user = userInfoState.value
        val userName = user?.nickname?.takeIf { it.isNotBlank() } ?: "Guest"
        // A vipStatus of 1 or 2 passes through, and any other value or a missing profile becomes
        // 0. A blank or missing nickname becomes Guest.
        val accountStatus = when {
            user?.vipStatus == 2 -> 2
            user?.vipStatus == 1 -> 1
            else -> 0
        }
        if (EventTracker.isTrackingReady()) {
            EventTracker.executor.execute(SuperPropertiesUpdater(session.uid, userName, accountStatus))
        }
    }

    fun <T> loadStored(clazz: Class<T>, key: String): T? {
        val raw = appPreferences.getString(key) ?: return null
        // Any parse failure is swallowed and returns null, so a corrupt entry behaves like a
        // missing one.
        return runCatching { gson.fromJson(raw, clazz) }.getOrNull()
    }

    companion object {
        private const val DYNAMIC_AES_KEY_KEY = "dynamic_aes_key"
        private const val TEST_AES_KEY = "<test-aes-key>"
        private const val APP_AES_KEY = "<app-aes-key>"

        @JvmStatic
        fun randomAlphanumeric(): String {
            val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            val random = SecureRandom().asKotlinRandom()
            return buildString(16) {
                repeat(16) {
                    append(chars.random(random))
                }
            }
        }
    }
}
