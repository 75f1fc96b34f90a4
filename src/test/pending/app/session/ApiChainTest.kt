/*
 * Each test builds the singleton component against ApiServerStandIn and writes the fixed device
 * id, but runs the start itself through start(), so the start is one more call to check. The
 * server records the paths it was asked for in actions and the conversion reports in reports. It
 * also lets a test expire a device's token and read that device's coins. Tests then call the API
 * through AuthRepository.execute or callWithTokenRefresh and compare the session store with the
 * server state.
 */
package app.session

import android.app.Application
import app.analytics2.EventReporter
import app.language.AppPreferences
import app.startup.AppStartupManager
import com.zenritro.drama.app.lib_common.model.NetworkResult
import di.AppComponentImpl
import initresult.InitResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ApiServerStandIn

/**
 * The network chain as the singleton component builds it (ApiInterceptor, gateway encryption,
 * Retrofit, AuthRepository, the stats client) against the server stand-in: the start's key
 * exchange, config, device login and user info; a token refresh after code 100003; unlocking an
 * episode with coins; a signed conversion report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiChainTest {
    private lateinit var server: ApiServerStandIn
    private lateinit var component: AppComponentImpl
    private lateinit var store: UserSessionStore
    private lateinit var auth: AuthRepository

    @Before
    fun setUp() {
        server = ApiServerStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        component = AppComponentImpl(AppComponentImpl.ContextModule(app))
        store = component.userSessionStore.get() as UserSessionStore
        // Robolectric reports no ANDROID_ID; the store keeps the id it uses in this pref.
        (component.appPreferences.get() as AppPreferences).putString("device_id", DEVICE)
        auth = component.authRepository.get() as AuthRepository
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Runs AppStartupManager.initializeApp to completion and returns its result, whose data is an
     * InitResult on success.
     */
    private fun start(): NetworkResult<*> = runBlocking {
        AppStartupManager(RuntimeEnvironment.getApplication(), auth, store).initializeApp()
    }

    @Test
    fun startExchangesKeysLogsInAndLoadsTheUser() {
        val result = start()
        assertTrue(result.toString(), result is NetworkResult.Success)
        val init = (result as NetworkResult.Success).data as InitResult
        // The start leaves the gateway pattern it received in the preferences under
        // gateway_pattern.
        assertEquals("/gw/v1/dispatch", store.appPreferences.getString("gateway_pattern"))
        assertEquals(init.userInfo?.uid, store.loginSessionFlow.value?.uid)
        assertEquals(30.0, store.getUserInfo()!!.balance, 0.0)
        // containsAll checks that each of the three paths was called, not their order or count.
        assertTrue(server.actions.containsAll(listOf("/api/app/params", "/api/auth/login", "/api/user/info")))
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallRetried() {
        start()
        val before = store.loginSessionFlow.value!!.token
        server.expireToken(DEVICE)
        // With the token expired, the wrapper returns a success only after a refresh: the token
        // changes and the server sees exactly one refresh request.
        val result = runBlocking { auth.callWithTokenRefresh { it.getUserInfo() } }
        assertTrue(result.toString(), result is NetworkResult.Success)
        assertTrue(before != store.loginSessionFlow.value!!.token)
        assertEquals(1, server.actions.count { it == "/api/auth/refresh" })
    }

    @Test
    fun lockedEpisodeIsUnlockedWithCoinsUntilTheyRunOut() {
        start()
        // Drama 105: six free episodes, then 15 coins an episode; a new user has 30 coins.
        for ((eid, left) in listOf(105007 to 15, 105008 to 0)) {
            // Each unlock costs 15 coins: 30 leaves 15 after 105007, and 0 after 105008.
            val result = runBlocking { auth.execute { it.unlockEpisode(mapOf("vid" to 105, "eid" to eid)) } }
            assertTrue(result.toString(), result is NetworkResult.Success)
            assertEquals(left, server.coinsOf(DEVICE))
        }
        // With 0 coins left, the next episode is refused as a NetworkResult.Error carrying code
        // 100012.
        val refused = runBlocking { auth.execute { it.unlockEpisode(mapOf("vid" to 105, "eid" to 105009)) } }
        assertTrue(refused.toString(), refused is NetworkResult.Error)
        assertEquals(100012, (refused as NetworkResult.Error).code)
    }

    @Test
    fun conversionReportIsSignedAndAccepted() {
        start()
        val reporter = component.eventReporterProvider.get() as EventReporter
        // The reporter uses the session the start left; the server then holds one report, with the
        // event name addtocart.
        val result = runBlocking { reporter.addToCartFromSession("102") }
        assertTrue(result.toString(), result.isSuccess)
        assertEquals(1, server.reports.size)
        assertEquals("addtocart", server.reports[0].get("event_name").asString)
    }

    private companion object {
        const val DEVICE = "robolectric-device"
    }
}
