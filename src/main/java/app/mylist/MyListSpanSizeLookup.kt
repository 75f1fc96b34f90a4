/*
 * Grid span sizes for two screens. For kind 0, on the my-list screen, view type 1 spans 3 columns
 * and other rows span 1. For any other kind the holder is a classify tab fragment, where view type
 * 9 takes 1 column and other rows take 2.
 */
package app.mylist

import app.grid.Stoppable
import app.classify.ui.ClassifyTabFragment
import com.zenritro.drama.app.module_mylist.MyListActivity

/**
 * Grid span sizes for MyListActivity (kind 0) and ClassifyTabFragment lists.
 */
class MyListSpanSizeLookup(
    @JvmField val holder: Any,
    @JvmField val kind: Int,
) : Stoppable(3) {

    override fun getSpanSize(position: Int): Int =
        if (kind == 0) {
            val activity = holder as MyListActivity
            if (activity.adapter.getItemViewType(position) == 1) 3 else 1
        } else {
            val activity = holder as ClassifyTabFragment
            if (activity.adapter.getItemViewType(position) == 9) 1 else 2
        }
}
