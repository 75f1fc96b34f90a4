package app.mylist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps for the My List grid: [columnSpacing] between the columns and [rowSpacing] above every
 * row after the first. A row that spans the whole width (the footer) gets no offsets.
 */
class GridSpacingDecoration(
    private val recyclerView: RecyclerView,
    private val columnSpacing: Int,
    private val rowSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        if (lookup.getSpanSize(position) >= spanCount) return
        val column = lookup.getSpanIndex(position, spanCount)
        // Each column gives up the same width in total, e.g. 3 columns and 8 px: 0/5, 3/3, 5/0.
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        if (lookup.getSpanGroupIndex(position, spanCount) > 0) {
            outRect.top = rowSpacing
        }
    }
}
