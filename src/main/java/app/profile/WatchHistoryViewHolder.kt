/*
 * Keeps the owning adapter for click and exposure callbacks.
 */
package app.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WatchHistoryViewHolder(
    val adapter: WatchHistoryAdapter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView)
