package app.grid

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Base of the grid span lookups; [spanCount] is the number of columns of the grid they serve.
 */
abstract class Stoppable(val spanCount: Int) : GridLayoutManager.SpanSizeLookup()
