/*
 * Gives two-column items of view type 9 horizontal offsets, edgeSpacing on the outer side and half
 * of spacing on the inner side, plus verticalSpacing below; every other item gets none. The column
 * comes from staggered-grid params, a GridLayoutManager span lookup, or position parity.
 */
package app.classify.ui

import android.graphics.Rect
import android.util.LayoutDirection
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal class TabSpacingDecoration(
    private val spacing: Int,
    private val verticalSpacing: Int,
    private val edgeSpacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Reset first so each early return leaves zero offsets.
        outRect.setEmpty()
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter ?: return
        // 只处理 viewType 为 9 的条目
        if (adapter.getItemViewType(position) != 9) return

        val isRtl = parent.layoutDirection == LayoutDirection.RTL
        val layoutParams = view.layoutParams
        val spanIndex = when (layoutParams) {
            is StaggeredGridLayoutManager.LayoutParams -> layoutParams.spanIndex.coerceIn(0, 1)
            else -> {
                val layoutManager = parent.layoutManager
                if (layoutManager is GridLayoutManager) {
                    layoutManager.spanSizeLookup.getSpanIndex(position, layoutManager.spanCount).coerceIn(0, 1)
                } else {
                    // Without a grid layout manager, even positions count as the first column.
                    position % 2
                }
            }
        }
        // 外侧为 edgeSpacing，内侧为 spacing 的一半；RTL 时翻转。
        val exposedEdge = spacing / 2
        if (spanIndex == 0) {
            if (isRtl) {
                outRect.left = exposedEdge
                outRect.right = edgeSpacing
            } else {
                outRect.left = edgeSpacing
                outRect.right = exposedEdge
            }
        } else if (spanIndex == 1) {
            if (isRtl) {
                outRect.right = exposedEdge
                outRect.left = edgeSpacing
            } else {
                outRect.right = edgeSpacing
                outRect.left = exposedEdge
            }
        }
        outRect.bottom = verticalSpacing
    }
}
