/*
 * Decides, gesture by gesture, whether the nearest enclosing ViewPager2 may steal touches from a
 * horizontally scrollable descendant. On every intercept call it looks up the pager and a
 * scrollable child. If either is missing, or the child cannot scroll sideways, it leaves the
 * parent alone. ACTION_DOWN records the start point and blocks the parent. Each ACTION_MOVE weighs
 * the deltas, picks a dominant axis, and re-decides the block. UP and CANCEL always lift the
 * block. Every path returns the superclass result, so the host itself never claims the gesture.
 */
package com.zenritro.drama.app.module_classify

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.classify.ui.StyleableIds

import kotlin.math.abs

/**
 * 嵌套滚动拦截容器：FrameLayout。
 * 当内部存在可横向滚动的子视图时，根据手势方向与子视图能否继续滚动，决定是否允许父 ViewPager2 拦截触摸事件。
 *
 * 参数（XML属性）：
 * - favorChildHorizontal: 父 ViewPager2 为横向时，加大横向位移的权重，使子视图更易获得横向滑动。
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Start point in this view's coordinates, written on ACTION_DOWN; each MOVE measures its
     * deltas from it.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f

    /**
     * Minimum drag distance in pixels; it is compared against the weighted deltas, not the raw
     * ones.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Read once at construction, and the typed array is recycled right after. Without attrs the
     * value is false.
     */
    private val favorChildHorizontal: Boolean =
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, StyleableIds.NestedScrollableHost)
                .run { getBoolean(StyleableIds.NestedScrollableHost_favorChildHorizontal, false).also { recycle() } }
        } else {
            false
        }

    /**
     * 根据手势方向与子视图的滚动能力，决定是否禁止父级拦截触摸事件。
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The block is lifted before any lookup, so one set on DOWN cannot outlive the gesture
        // even when the pager or child has since gone.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            parent.requestDisallowInterceptTouchEvent(false)
            return super.onInterceptTouchEvent(event)
        }
        val parentViewPager = getParentViewPager()
        val scrollableChild = getScrollableChild()
        if (parentViewPager == null || scrollableChild == null) return super.onInterceptTouchEvent(event)

        // A child at neither edge passes both checks. A child that cannot scroll sideways at all
        // leaves interception entirely to the parent.
        val canChildScrollHorizontal = scrollableChild.canScrollHorizontally(1) || scrollableChild.canScrollHorizontally(-1)
        if (!canChildScrollHorizontal) return super.onInterceptTouchEvent(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
                // The parent is blocked before the direction is known, so the pager cannot take
                // the gesture during the first few pixels.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - touchStartX
                val dy = event.y - touchStartY
                val vpIsHorizontal = parentViewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL
                val parentAxis = if (vpIsHorizontal) ViewPager2.ORIENTATION_HORIZONTAL else ViewPager2.ORIENTATION_VERTICAL

                // Example for a horizontal pager with dx=25 and dy=30: without the flag, weightedH
                // is 12.5 against 30, so the gesture counts as vertical and the parent is
                // released. With the flag, weightedH is 33.75 against 30, so it counts as
                // horizontal. For a vertical pager, vertical movement is halved instead.
                val (horizontalWeight, verticalWeight) = if (parentAxis == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (favorChildHorizontal) 1.35f to 1.0f else 0.5f to 1.0f
                } else {
                    1.0f to 0.5f
                }
                val weightedH = abs(dx) * horizontalWeight
                val weightedV = abs(dy) * verticalWeight

                // Below the slop nothing is decided, and the block from DOWN stays in force.
                val movedEnough = weightedH > touchSlop || weightedV > touchSlop
                if (!movedEnough) return super.onInterceptTouchEvent(event)

                // Ties go to horizontal.
                val dominant = if (weightedV > weightedH) ViewPager2.ORIENTATION_VERTICAL else ViewPager2.ORIENTATION_HORIZONTAL

                // 手势方向与父 pager 方向垂直时，交还父级处理
                if (parentAxis != dominant) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return super.onInterceptTouchEvent(event)
                }

                // Dragging right (dx > 0) asks whether the child can still scroll toward its start
                // (-1). Once the child is at that edge, the parent is allowed in and can turn the
                // page.
                val shouldDisallowParent = if (dominant == ViewPager2.ORIENTATION_HORIZONTAL) {
                    val toRight = dx > 0f
                    scrollableChild.canScrollHorizontally(if (toRight) -1 else 1)
                } else {
                    val toBottom = dy > 0f
                    scrollableChild.canScrollVertically(if (toBottom) -1 else 1)
                }
                // This is re-evaluated on every MOVE, so hitting the child's edge mid-drag hands
                // the gesture to the pager.
                parent.requestDisallowInterceptTouchEvent(shouldDisallowParent)
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * 向上查找父 ViewPager2。
     * 无副作用、无分配，仅遍历层级直至找到或返回 null。
     */
    private fun getParentViewPager(): ViewPager2? {
        // Climbs ViewParent links from the direct parent and stops at the first ViewPager2, or at
        // null past the root.
        var currentParent = parent
        while (currentParent != null && currentParent !is ViewPager2) {
            currentParent = currentParent.parent
        }
        return currentParent as? ViewPager2
    }

    /**
     * 获取优先子视图探测对象：
     * 1) 优先直接子视图
     * 2) 若不可横滚则 DFS 递归寻找任一可横滚子视图
     */
    private fun getScrollableChild(): View? {
        // Only the first child is examined; any later children are ignored.
        val primary = children.firstOrNull()
        if (primary == null) return null
        return if (primary.canScrollHorizontally(1) || primary.canScrollHorizontally(-1)) {
            primary
        } else {
            // The fallback may return a RecyclerView or ViewPager2 that cannot scroll sideways;
            // the check in onInterceptTouchEvent then rejects it.
            findNestedScrollableChild(primary)
        }
    }

    companion object {
        /**
         * 深度优先查找第一个 RecyclerView、ViewPager2 或可横向滚动的 View（包括自身）。
         * 仅执行层级遍历与能力判定，不修改状态。
         */
        private fun findNestedScrollableChild(view: View): View? {
            // DFS to find any child that can scroll horizontally
            if (view is RecyclerView || view is ViewPager2 ||
                view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)
            ) return view
            // Pre-order traversal: a view is tested before its children, and children are visited
            // in order, so the first match wins.
            if (view is ViewGroup) {
                for (child in view.children) {
                    val hit = findNestedScrollableChild(child)
                    if (hit != null) return hit
                }
            }
            return null
        }
    }
}
