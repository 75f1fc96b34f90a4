/*
 * Adds spacing around RecyclerView items. In grid mode (0), each item's share of the gap between
 * six columns is split so every gap is equal, and rows after the first get top spacing. Any other
 * mode adds only right spacing.
 */
package app.episode.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** 间距装饰：Grid 模式均匀分配 + 顶部间距，横向模式仅设置右间距 */
class SpacingItemDecoration(
    private val spacing: Int,
    private val layoutType: Int // 0=grid, 其他=continuous
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (layoutType) {
            0 -> { // Grid：每行 6 列，均匀间距，非首行加顶部间距
                val itemCount = 6
                val position = parent.getChildAdapterPosition(view)
                // RecyclerView reports NO_POSITION (-1), for example for items being removed, and
                // such views get no offsets.
                if (position < 0) return

                // With spacing 12, column 0 gets left 0 and right 10, column 1 gets left 2 and
                // right 8, and column 5 gets left 10 and right 0. Each adjacent right-plus-left
                // pair adds up to 12.
                val column = position % itemCount
                // 左右边距按比例计算，保证每列间距相等
                outRect.left = spacing * column / itemCount
                outRect.right = spacing - spacing * (column + 1) / itemCount
                // Positions 0 to 5 form the first row, which gets no top spacing.
                if (position >= itemCount) {
                    outRect.top = spacing
                }
            }
            else -> { // Continuous：仅右间距
                // Zero or negative spacing leaves the right offset untouched.
                if (spacing > 0) {
                    outRect.right = spacing
                }
            }
        }
    }
}
