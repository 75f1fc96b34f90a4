/*
 * Shows a profile screen with a horizontal watch-history list, a row of navigation buttons and
 * spacer views sized by the saved language. Data comes from VideoViewModel: loadData starts the
 * page load, observeData collects a session flow and the videos flow in lifecycle-scoped
 * coroutines, and onResume refreshes the history list and starts a user-info load. Dependency
 * setup is done by hand: onAttach builds a wrapping context and, once per instance, fetches a
 * lazily created component cast to ProfileFragmentInjector. getContext and onGetLayoutInflater
 * hand out that wrapped context instead of the host's own.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.X_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ClickListener
import app.episode.ui.BaseFragment
import app.language.LocaleHelper
import app.mylist.CallbackDispatcher
import app.dispatch2.AppComponent
import analytics2.PageRegistry
import analytics2.TrackPage
import app.library.videos.VideoViewModel
import app.library.videos.LoadUserInfoLambda
import codeless.listeners.CrashUtils
import app.component.ComponentContextWrapper
import app.component.ComponentHolder
import components.GeneratedComponentOwner
import kotlinx.coroutines.launch

class ProfileFragment : BaseFragment(LayoutResIds.fragment_profile), GeneratedComponentOwner {

    /**
     * The model is created lazily on first access of value, using defaultViewModelProviderFactory
     * declared below.
     */
    internal val viewModelProvider = viewModels<VideoViewModel>()
    private val viewModel: VideoViewModel get() = viewModelProvider.value

    private var componentManager: ComponentContextWrapper? = null
    /**
     * Read outside the lock on generatedComponent's fast path, so volatile makes a holder assigned
     * inside the synchronized block visible to other threads.
     */
    @Volatile
    private var generatedComponentCache: ComponentHolder? = null
    private val componentLock = Any()
    /**
     * Set from CrashUtils.isValid when the wrapper is built, and lets getContext keep returning
     * the wrapper after super.getContext becomes null.
     */
    private var contextReady = false
    /**
     * Shared by both onAttach overloads, so the component cast runs only once per fragment
     * instance.
     */
    private var injected = false
    internal lateinit var watchHistoryAdapter: WatchHistoryAdapter
    /**
     * Public so other code can set it; onResume checks it and resets it.
     */
    var historyChanged = false

    override fun getViewModel(): TrackPage = PageRegistry.profile

    override fun initViews(view: View) {
        watchHistoryAdapter = WatchHistoryAdapter(CallbackDispatcher(this, 1))
        view.findViewById<RecyclerView>(ViewIds.watchHistoryRecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = watchHistoryAdapter
        }

        // The seven listeners differ only in the index, 0 to 6, passed with this fragment.
        view.findViewById<View>(ViewIds.historyButton).setOnClickListener(NavClickListener(this, 0))
        view.findViewById<View>(ViewIds.myListButton).setOnClickListener(NavClickListener(this, 1))
        view.findViewById<View>(ViewIds.languageButton).setOnClickListener(NavClickListener(this, 2))
        view.findViewById<View>(ViewIds.feedbackButton).setOnClickListener(NavClickListener(this, 3))
        view.findViewById<View>(ViewIds.settingsButton).setOnClickListener(NavClickListener(this, 4))
        view.findViewById<View>(ViewIds.pay_vip_layout).setOnClickListener(NavClickListener(this, 5))
        view.findViewById<View>(ViewIds.payment_button).setOnClickListener(NavClickListener(this, 6))

        // 按语言调整占位高度
        view.findViewById<View?>(ViewIds.text_height)?.let { tv ->
            val marginDp = when (LocaleHelper.getSavedLanguage(requireContext())) {
                "ar_AE" -> 4
                "zh_CN", "zh_TW" -> 10
                else -> 12
            }
            val params = tv.layoutParams
            // Converts dp to pixels and rounds to nearest. For example, 10 dp at density 2.75
            // gives 27.5 + 0.5 = 28.0, which becomes 28 px.
            params.height = (marginDp * resources.displayMetrics.density + 0.5f).toInt()
            tv.layoutParams = params
        }
        // Uses the same conversion as above; here only ar_AE gets a different height.
        view.findViewById<View?>(ViewIds.text_height_un_vip)?.let { tv ->
            val marginDp = when (LocaleHelper.getSavedLanguage(requireContext())) {
                "ar_AE" -> 10
                "zh_CN", "zh_TW" -> 20
                else -> 20
            }
            val params = tv.layoutParams
            params.height = (marginDp * resources.displayMetrics.density + 0.5f).toInt()
            tv.layoutParams = params
        }

        view.findViewById<View>(ViewIds.copyView).setOnClickListener(ClickListener(1, view, this))
    }

    override fun loadData() {
        viewModel.loadVideoPage()
    }

    override fun observeData() {
        // Launched in lifecycleScope, so collection is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch { X_2.m(this@ProfileFragment) { observeSessionFlow() } }

        lifecycleScope.launch {
            // Each emitted value goes to a ProfileUpdateCollector bound to this fragment.
            X_2.m(this@ProfileFragment) { viewModel.videosFlow.collect(ProfileUpdateCollector(1, this@ProfileFragment)) }
        }
    }

    override fun onResume() {
        super.onResume()

        // 如果观看历史发生变化，刷新数据
        if (historyChanged) {
            // Cleared first, so later resumes skip this refresh unless the flag is set again.
            historyChanged = false
            // Emptying reportedKeys before a full rebind lets each item be reported again.
            watchHistoryAdapter.reportedKeys.clear()
            watchHistoryAdapter.notifyDataSetChanged()
        }
        if (isVisibleToUser()) {
            val value = viewModel
            // Runs in viewModelScope, so the load continues until the view model is cleared, not
            // the view.
            value.viewModelScope.launch(block = LoadUserInfoLambda(value))
        }
    }

    override fun getInsetTarget(root: View): View? = root.findViewById(ViewIds.profileScrollView)

    override fun generatedComponent(): Any {
        if (generatedComponentCache == null) {
            synchronized(componentLock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two holders.
                if (generatedComponentCache == null) {
                    generatedComponentCache = ComponentHolder(this)
                }
            }
        }
        return generatedComponentCache!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only when there is no host context and the wrapper was never marked valid.
        // Otherwise it builds the wrapper on demand and returns it.
        if (super.getContext() == null && !contextReady) return null
        ensureComponentManager()
        return componentManager
    }

    /**
     * 必须用兼容 ViewModel 工厂包裹，覆盖框架默认工厂
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = com.facebook.appevents.j_2.u(this, super.defaultViewModelProviderFactory)

    fun ensureComponentManager() {
        if (componentManager == null) {
            // Built only once; later attaches keep the first wrapper.
            componentManager = ComponentContextWrapper(super.getContext(), this)
            contextReady = CrashUtils.isValid(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()

        if (!injected) {
            injected = true
            // The result is discarded; the cast throws ClassCastException if the component does
            // not implement ProfileFragmentInjector.
            generatedComponent() as ProfileFragmentInjector
        }
    }

    /**
     * 用 ComponentContextWrapper 克隆 inflater
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater receive the wrapper as their context.
        return defaultInflater.cloneInContext(ComponentContextWrapper(defaultInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val validated = componentManager
        // Fails when a wrapper already exists and unwraps to a different activity, meaning the
        // same instance is being attached to another host.
        AppComponent.checkState(
            validated == null || ComponentHolder.unwrap(validated) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            generatedComponent() as ProfileFragmentInjector
        }
    }

}
