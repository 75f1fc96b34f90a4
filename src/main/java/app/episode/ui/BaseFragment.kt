/*
 * Gives each home tab fragment a fixed setup sequence and visibility-aware page tracking. The
 * final onViewCreated first adds a hidden error overlay whose retry button calls loadData. It then
 * runs initViews, optionally pads an inset target for the system bars, runs observeData, and
 * finally calls loadData. onResume reports a page view for getViewModel only when isVisibleToUser
 * finds neither this fragment nor any ancestor hidden.
 */
package app.episode.ui

import analytics2.EventTracker
import analytics2.TrackPage
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.resources.LayoutIds
import app.resources.ViewIds
import kotlinx.coroutines.launch

/**
 * 首页各 Tab 共用 Fragment（模板方法：创建 View -> 观察/拉取数据）。
 */
abstract class BaseFragment(layoutRes: Int) : Fragment(layoutRes) {
    /** 请求错误兜底视图 */
    var errorView: View? = null
    var isPrepared = false

    /**
     * 页面可见时上报页面曝光。
     */
    override fun onResume() {
        super.onResume()
        // A fragment that resumes while hidden, or inside a hidden parent, is not counted as a
        // page view.
        val inserts = isVisibleToUser()
        if (inserts) EventTracker.trackPageView(getViewModel())
    }

    /**
     * 自身已添加且未隐藏，并且所有父 Fragment 都未隐藏时返回 true。
     */
    fun isVisibleToUser(): Boolean {
        // Not being added counts as invisible, just like being hidden.
        if (!isAdded || isHidden) return false
        var parent = parentFragment
        // Walks up the whole parentFragment chain, so one hidden ancestor at any depth makes the
        // result false.
        while (parent != null) {
            if (parent.isHidden) return false
            parent = parent.parentFragment
        }
        return true
    }

    /** 初始化视图（例如设置 adapter、点击事件） */
    abstract fun initViews(root: View)

    /** 子类返回需要 padding 的容器（!=null 注册 OnApplyWindowInsetsListener） */
    open fun getInsetTarget(root: View): View? = null

    /** 观察 ViewModel */
    abstract fun observeData()

    /** 加载数据 */
    abstract fun loadData()

    /** 可选回调，默认空实现 */
    open fun onDataReady() {}

    /** 获取对应的 ViewModel，用于 EventTracker */
    abstract fun getViewModel(): TrackPage

    /**
     * Final so subclasses cannot reorder the sequence; they customise it only through the abstract
     * and open hooks.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 错误兜底视图（预添加为 GONE，点击重试按钮重新加载数据）
        (view as? ViewGroup)?.let { parent ->
            errorView = layoutInflater.inflate(
                LayoutIds.layout_server_error, parent, false
            ).apply {
                // It starts GONE so it does not cover the content. It is added after the existing
                // children, so in a stacking container it sits above them when shown.
                visibility = View.GONE
                parent.addView(this, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))

                findViewById<View>(ViewIds.serverErrorRetryButton)
                    .setOnClickListener { loadData() }
            }
        }

        // 子类 initViews（可在其中注册监听）
        initViews(view)

        // 系统栏 insets 叠加到目标视图的初始顶部内边距上
        getInsetTarget(view)?.let { target ->
            val initialPaddingTop = target.paddingTop
            // paddingTop is captured once before the listener exists, so repeated inset dispatches
            // do not add up. For example, 16 px initial padding plus a 24 px bar gives 40 px every
            // time.
            ViewCompat.setOnApplyWindowInsetsListener(target) { v, insets ->
                val i = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(top = initialPaddingTop + i.top)
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
            // This forces a dispatch, so the listener runs even if insets were already applied
            // before it was registered.
            ViewCompat.requestApplyInsets(target)
        }

        observeData()

        viewLifecycleOwner.lifecycleScope.launch {
        }

        // It runs after observeData, so the first results land in observers that are already
        // registered.
        loadData()
    }
}
