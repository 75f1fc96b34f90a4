/*
 * Runs the app's startup sequence: it fetches the encrypted init config, stores it and settles the
 * app language, then sets up billing, caches the ad-scene switches, makes sure a login session
 * exists and loads user info. Config, ad flags and keys go into preferences, and the session and
 * config state sit in sessionManager. A background IO scope sends deep-link tracking events and
 * runs follow-up syncs. initializeApp must go config first, then login, then user info, and the
 * mutex keeps overlapping calls from interleaving.
 */
package app.startup

import a8lang.LanguageSync
import android.content.Context
import app.attribution.DeepLinkHelper
import app.billing2.BillingManager
import app.episode.ui.UiHelper
import app.language.AppPreferences
import app.language.LanguageLoader
import app.language.LocaleHelper
import app.session.AuthRepository
import app.session.UserSessionStore
import app.base.ApiServiceBase
import com.android.billingclient.api.GetBillingConfigParams
import com.zenritro.drama.app.lib_common.model.AdScene
import com.zenritro.drama.app.lib_common.model.AppInitConfig
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.yxcorp.kuaishou.addfp.android.PSdk
import crypto.CryptoUtil
import initresult.InitResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logger.AppLogger
import logtask.LogTask
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import prefs.preferencesOf
import java.security.MessageDigest

/**
 * 应用启动管理器
 * 负责应用启动时的完整初始化流程
 */
class AppStartupManager(
    @JvmField val appContext: Context,
    internal val apiExecutor: AuthRepository,
    internal val sessionManager: UserSessionStore
) : ApiServiceBase() {


    /**
     * SupervisorJob means a failing tracking or sync job does not cancel the other jobs launched
     * here.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
 
    /**
     * A second initializeApp call waits for the first to finish, then runs the whole sequence
     * again.
     */
    private val mutex = Mutex()

    init {
        // Assigning the callback replaces any earlier one, so each deep-link event is sent from
        // this instance's scope without blocking the caller.
        DeepLinkHelper.eventCallback = { eventName ->
            scope.launch {
                sendTrackingEvent(eventName)
            }
        }
    }

    /**
     * 发送追踪事件，确保包含 fp
     */
    suspend fun sendTrackingEvent(eventName: String) {
        // 获取 FP，失败时使用空字符串
        val fp = try {
            // Any failure becomes an empty fp, so the event is still sent instead of being
            // dropped.
            withContext(Dispatchers.IO){
                sessionManager.fetchTrackingId()
            }
        } catch (e: Throwable) {
            ""
        }

        if (AppLogger.isEnabled()) {
            // The log task is only queued when the logger is enabled.
            AppLogger.executor.execute(LogTask(fp, null, 4))
        }

        // The trackEvent result is not checked, so a failed send is silently ignored.
        apiExecutor.callWithTokenRefresh { api -> api.trackEvent(eventName, fp) }
    }

     suspend fun fetchAppConfig(): AppInitConfig? {
        // Each call makes a fresh key and stores it before the request, replacing the key from any
        // earlier call.
        val keyA = UserSessionStore.randomAlphanumeric()
        val prefs = sessionManager.appPreferences
        prefs.putString2("dynamic_aes_key", keyA)

        val isTestEnv = prefs.getBoolean("isTestEnv")
        // The isTestEnv preference chooses which fixed key wraps keyA.
        val fixedKey = if (isTestEnv) "TEST_FIXED_KEY_PLACEHOLDER" else "PROD_FIXED_KEY_PLACEHOLDER"
        val secretKey = CryptoUtil.encryptKey(keyA, fixedKey)
        prefs.putString2("secret_key", secretKey)

        // The hex MD5 of the trimmed secret key, always 32 lowercase hex characters, goes to
        // paramsRequest as keyC.
        val keyC = MessageDigest.getInstance("MD5")
            .digest(secretKey.trim().toByteArray())
            .joinToString("") { "%02x".format(it) }

        // The body is empty; the request data travels in keyC and the token.
        val body = "".toRequestBody("text/plain".toMediaTypeOrNull())
        // With no login session the token is an empty string, so the first-launch config fetch
        // still goes out.
        val token = sessionManager.loginSessionFlow.value?.getAuthHeader() ?: ""

        val result = apiExecutor.callWithTokenRefresh { api -> paramsRequest(keyC, body, token, api) }

        if (result is NetworkResult.Success) {
            val config = result.data

            // 保存配置
            val configJson = sessionManager.gson.toJson(config)
            prefs.putString2("app_config", configJson)
            // The JSON is saved before the state is updated, so the stored copy is never behind
            // the published one.
            sessionManager.appConfigState.value = config

            // 保存 pattern
            config.gatewayPattern.takeIf { it.isNotBlank() }?.let {
                prefs.putString2("gateway_pattern", it)
            }
            /****更新语言库
             *
             */
            val languages = config.lang ?: emptyList()
            val apiLanguageCodes = languages.map { LocaleHelper.normalizeLanguage(it.langCode) }

            // If the server lists no languages, en_US is forced.
            if (apiLanguageCodes.isEmpty()) {
                sessionManager.saveAppLanguage("en_US")
                LocaleHelper.applyLanguage("en_US")
                LanguageSync.sync("en_US")
            } else if (!apiLanguageCodes.contains(sessionManager.getAppLanguage())) {
                // 优先用 isDefault=1 的语言，没有则用列表第一个
                val default = languages.firstOrNull { it.isDefault == 1 }?.langCode
                // Example: list [fr, de(isDefault=1)] with saved en gives de; with no default it
                // gives fr.
                val normalized = default?.let { LocaleHelper.normalizeLanguage(it) }
                    ?: apiLanguageCodes.first()

                sessionManager.saveAppLanguage(normalized)
                LocaleHelper.applyLanguage(normalized)
                LanguageSync.sync(normalized)
            }
            // This is marked on every success, including when the saved language was kept.
            LanguageLoader.markLoaded()

            return config
        }

        // Any non-success result gives null, which initializeApp turns into an Error.
        return null
    }




      /**
     * 初始化应用(需要在协程中调用)
     */
      suspend fun initializeApp() = mutex.withLock {
  
          val appConfig = fetchAppConfig() ?: return@withLock NetworkResult.Error("Encrypted init failed, please check your network and retry")

          // 查询结算配置
          val billingConfigParams = GetBillingConfigParams.newBuilder().build()
          // The Play country is kept in BillingManager.countryCode.
          BillingManager.init(appContext)
          // The callback runs asynchronously and may set countryCode after initializeApp has
          // returned; a null config leaves the value as it was.
          BillingManager.billingClient?.getBillingConfigAsync(billingConfigParams) { _, config -> config?.let { BillingManager.countryCode = it.countryCode } }

          val prefs = preferencesOf(appContext)

          // A null scene list leaves the stored list as it was, while an empty list removes it.
          appConfig.adScenes?.let { list ->
              if (list.isEmpty()) {
                  prefs.remove2("ad_scenes_list")
              } else {
                  prefs.putString2("ad_scenes_list", AppPreferences.gson.toJson(list))
              }
          }

          // 缓存开屏冷/热启动广告开关（根据场景列表标记）
          val splashColdSceneEnabled = findSceneByCode(appConfig, "launchcold")?.let { it.isEnable == 1 } ?: false
          // A missing scene counts as disabled.
          prefs.putBoolean2("ads_splash_cold_enabled", splashColdSceneEnabled)
          val splashHotSceneEnabled = findSceneByCode(appConfig, "launchhot")?.let { it.isEnable == 1 } ?: false
          prefs.putBoolean2("ads_splash_hot_enabled", splashHotSceneEnabled)

          // 缓存退出插屏广告开关（根据场景列表标记）
          val exitInterstitialSceneEnabled = findSceneByCode(appConfig, "playerexit")?.let { it.isEnable == 1 } ?: false
          prefs.putBoolean2("ads_instl_back_enabled", exitInterstitialSceneEnabled)

          // 缓存奖励广告开关与频率（点击切集）
          val episodeSwitchScene = findSceneByCode(appConfig, "episodeswitch")
          prefs.putBoolean2("ads_reward_unlock_enabled", episodeSwitchScene?.let { it.isEnable == 1 } ?: false)
          val interval = UiHelper.getAdInterval(episodeSwitchScene?.show_rule)
          // A negative interval is stored as 0.
          prefs.putInt2("ads_reward_unlock_every_x_switches", if (interval >= 0) interval else 0)

          if(appConfig.isCheck==0){
              // PSdk is only started when isCheck is 0.
              PSdk.init(appContext)
          }

          // 执行登录逻辑
          val currentSession = sessionManager.loginSessionFlow.value
          // An existing session is reused, and login runs only on first start.
          if (currentSession == null) {
              val loginResult = apiExecutor.callWithTokenRefresh { api -> api.login(sessionManager.getDeviceId()) }
              if (loginResult is NetworkResult.Error) {
                  return@withLock loginResult
              }
              // A result that is neither Error nor Success skips saving and goes on to user info.
              if (loginResult is NetworkResult.Success) {
                  sessionManager.saveLoginSession(loginResult.data)
              }
          }

          // 获取用户信息
          val userInfoResult = apiExecutor.callWithTokenRefresh { api -> api.getUserInfo() }
          if (userInfoResult is NetworkResult.Success) {
              sessionManager.saveUserInfo(userInfoResult.data)
              // Both syncs are launched but not awaited, so Success returns before they finish.
              scope.launch {
                  appsFlyerUidSync(this@AppStartupManager)
              }
              scope.launch {
                  offerGoodsSync(this@AppStartupManager)
              }

              return@withLock NetworkResult.Success(
                  InitResult(
                      userInfo = userInfoResult.data,
                      appConfig = appConfig
                  )
              )
          }

          // 用户信息获取失败
          return@withLock userInfoResult
      }

    /**
     * When scene codes repeat, the first match wins.
     */
    private fun findSceneByCode(config: AppInitConfig, code: String): AdScene? =
        config.adScenes?.firstOrNull { it.sceneCode == code }
}
