package app.classify.feed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Gaps between the cards of a recommend block: columnGap between neighbours in a row (or along a
 * horizontal list), rowGap between rows. In a grid the column gap is shared out so that every
 * column keeps the same width.
 */
class RecommendSpacingDecoration(
    val styleCode: Int,
    private val columnGap: Int,
    private val rowGap: Int,
    private val waterfall: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val spans = lm.spanCount
                val column = lm.spanSizeLookup.getSpanIndex(position, spans)
                setGridOffsets(outRect, column, spans, position >= spans)
            }
            is StaggeredGridLayoutManager -> {
                val spans = lm.spanCount
                val column = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex
                    ?: (position % spans)
                setGridOffsets(outRect, column, spans, position >= spans)
            }
            is LinearLayoutManager -> {
                if (position == 0) return
                if (lm.orientation == RecyclerView.HORIZONTAL) outRect.left = columnGap else outRect.top = rowGap
            }
        }
    }

    private fun setGridOffsets(outRect: Rect, column: Int, spans: Int, belowFirstRow: Boolean) {
        outRect.left = column * columnGap / spans
        outRect.right = columnGap - (column + 1) * columnGap / spans
        if (belowFirstRow) outRect.top = rowGap
    }
}
