/*
 * Each test starts from a logged-in app. setUp starts ApiServerStandIn, builds the singleton
 * component, writes a fixed device id into AppPreferences, and runs
 * AppStartupManager.initializeApp to completion. It then wraps the resulting AuthRepository in the
 * ApiExecutorService that each view model here is given. The search test waits on the main looper
 * through idleUntil, while the other tests run a view model's load or delete step inside
 * runBlocking and read its flows afterwards. tearDown stops the server after each test.
 */
package app.mylist

import android.app.Application
import android.os.Looper
import app.language.AppPreferences
import app.mylist.viewmodel.DeleteVideosAction
import app.mylist.viewmodel.MyListLoadAction
import app.mylist.viewmodel.MyListViewModel
import app.requests.FollowVideoRequest
import app.session.AuthRepository
import app.session.UserSessionStore
import app.startup.AppStartupManager
import app.video.LoadFirstOrderPage
import app.video.LoadFirstVideoPage
import app.video.OrderListViewModel
import app.video.VideoFeedViewModel
import app.video.VideoRemovalHandler
import app.videos.ApiExecutorService
import com.zenritro.drama.app.lib_common.model.NetworkResult
import di.AppComponentImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServerStandIn
import viewmodel.SearchViewModel

/**
 * The view models behind Search, My List, watch history and the order list, run against the
 * server stand-in after the start's device login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListScreensJobsTest {
    private lateinit var server: ApiServerStandIn
    private lateinit var auth: AuthRepository
    private lateinit var repository: ApiExecutorService

    @Before
    fun setUp() {
        server = ApiServerStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val component = AppComponentImpl(AppComponentImpl.ContextModule(app))
        val store = component.userSessionStore.get() as UserSessionStore
        (component.appPreferences.get() as AppPreferences).putString("device_id", DEVICE)
        auth = component.authRepository.get() as AuthRepository
        // Blocks until the start finishes, so each test begins after the login.
        runBlocking { AppStartupManager(app, auth, store).initializeApp() }
        repository = ApiExecutorService(auth)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper until [done] holds, as the screen's collectors would see it. */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after ten seconds without failing; the assertions that follow then report a
        // state that never arrived.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Runs what is posted to the main looper, then sleeps briefly so background work can
            // post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun searchFindsDramasByKeywordAndKeepsTheKeywordInHistory() {
        val vm = SearchViewModel(repository)
        // The padded keyword is kept trimmed, both as submittedKeyword and as the one history
        // entry, and the lower-case text still finds a name containing "Heiress".
        vm.searchKeyword("  heiress ")
        idleUntil { !vm.uiState.value.isSearching }
        val state = vm.uiState.value
        assertEquals("heiress", state.submittedKeyword)
        assertTrue(state.results.any { it.videoName.contains("Heiress") })
        assertEquals(state.results.size, state.resultCount)
        assertEquals(listOf("heiress"), state.history)
        vm.clearHistory()
        assertTrue(vm.uiState.value.history.isEmpty())
    }

    @Test
    fun myListShowsAFollowedDramaAndDeletesTheSelection() {
        // The follow is made through the API before the view model exists, so its first load sees
        // drama 102.
        val followed = runBlocking { auth.execute(FollowVideoRequest(102, true)) }
        assertTrue(followed.toString(), followed is NetworkResult.Success)
        val vm = MyListViewModel(repository)
        runBlocking { MyListLoadAction(vm).invoke(this) }
        assertEquals(listOf(102), vm.videos.value.map { it.vid })
        assertFalse(vm.hasMore.value)
        // After the delete the list is empty and deleteResult is true; the reload then shows that
        // the server no longer lists 102.
        runBlocking { DeleteVideosAction(vm, listOf(102), null).invoke(this) }
        assertTrue(vm.videos.value.isEmpty())
        assertEquals(true, vm.deleteResult.value)
        runBlocking { MyListLoadAction(vm).invoke(this) }
        assertTrue(vm.videos.value.isEmpty())
    }

    @Test
    fun historyLoadsTwelveAPageAndDropsDeletedDramas() {
        val vm = VideoFeedViewModel(repository)
        runBlocking { vm.LoadFirstVideoPage() }
        val first = vm.videos.value
        assertTrue(first.isNotEmpty() && first.size <= 12)
        assertFalse(vm.isRefreshing.value)
        val vid = first[0].vid
        // Removing the first item's vid takes it out of the list the view model exposes.
        runBlocking { vm.VideoRemovalHandler(listOf(vid)) }
        assertTrue(vm.videos.value.none { it.vid == vid })
    }

    @Test
    fun orderListOfANewUserIsEmptyWithoutTheEndFooter() {
        val vm = OrderListViewModel(repository)
        runBlocking { vm.LoadFirstOrderPage() }
        assertTrue(vm.ordersFlow.value.isEmpty())
        assertFalse(vm.loadingFlow.value)
        // With no orders, endReachedFlow stays false, so an empty list does not count as the end.
        assertFalse(vm.endReachedFlow.value)
    }

    private companion object {
        const val DEVICE = "robolectric-device"
    }
}
