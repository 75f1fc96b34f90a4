/*
 * A view holder pairing its host ClassifyFragment with a mutable isBound flag, initially false.
 */
package app.classify.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VideoHolder(
    val host: ClassifyFragment,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    var isBound = false
}
