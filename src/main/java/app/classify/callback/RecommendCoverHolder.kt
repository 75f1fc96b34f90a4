/*
 * Holds one recycler item's cover ImageView, looked up once by id when the holder is created.
 */
package app.classify.callback

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.classify.ui.ViewIds

class RecommendCoverHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val coverView: ImageView = itemView.findViewById(ViewIds.style7CoverView)
}
