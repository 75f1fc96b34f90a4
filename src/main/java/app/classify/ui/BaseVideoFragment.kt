package app.classify.ui

import analytics2.EventTracker
import analytics2.PageRegistry
import analytics2.TrackPage
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentHolder
import components.GeneratedComponentOwner

/**
 * Base of the video list pages inside the home tabs (the For You feed and each discover tab):
 * builds the view, starts observing, loads, and reports the page view while the page is shown.
 * pageKind tells the pages apart (0 discover tab, 1 For You). Its view models come from the Hilt
 * view-model factory of the fragment's component, with the fragment's arguments as saved state.
 */
abstract class BaseVideoFragment(layoutId: Int, val pageKind: Int) : Fragment(layoutId), GeneratedComponentOwner {

    @Volatile
    private var componentHolder: ComponentHolder? = null

    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(this) {
                if (componentHolder == null) componentHolder = ComponentHolder(this)
            }
        }
        return componentHolder!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = com.facebook.appevents.j_2.u(this, super.defaultViewModelProviderFactory)

    /** The page reported on resume. */
    open val pageTracker: TrackPage
        get() = PageRegistry.home

    open fun getPageInfo(): TrackPage = pageTracker

    /** Binds the views (adapters, listeners). */
    open fun setupView(view: View) {}

    open fun initViews(view: View) {}

    /** Starts collecting the view models' state. */
    open fun observeUiState() {}

    open fun observeViewState() {}

    open fun observeLifecycleFlow() {}

    /** The first load, once the view is built. */
    open fun loadInitialData() {}

    /** Called when the page is paused (left, hidden or covered). */
    open fun onPauseFragment() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        initViews(view)
        observeUiState()
        observeViewState()
        observeLifecycleFlow()
        loadInitialData()
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUser()) EventTracker.trackPageView(getPageInfo())
    }

    override fun onPause() {
        super.onPause()
        onPauseFragment()
    }

    /** Added and not hidden, nor is any parent fragment hidden. */
    fun isVisibleToUser(): Boolean {
        if (!isAdded || isHidden) return false
        var parent = parentFragment
        while (parent != null) {
            if (parent.isHidden) return false
            parent = parent.parentFragment
        }
        return true
    }
}
