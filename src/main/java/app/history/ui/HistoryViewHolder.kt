/*
 * Holds the views of one history row, looked up once by id when the holder is created, so binding
 * needs no repeated findViewById calls. It also keeps the adapter it belongs to. Every ViewIds
 * lookup must exist in the row layout, because a missing view fails when the holder is created.
 */
package app.history.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class HistoryViewHolder(
    val adapter: HistoryAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val coverImage: ImageView = itemView.findViewById(ViewIds.coverView)

    val titleText: TextView = itemView.findViewById(ViewIds.titleView)

    val episodeText: TextView = itemView.findViewById(ViewIds.epTxt)

    val totalEpisodesText: TextView = itemView.findViewById(ViewIds.epTotalTxt)

    val metaText: TextView = itemView.findViewById(ViewIds.metaView)

    val playButton: ImageView = itemView.findViewById(ViewIds.playButton)

    val checkBox: ImageView = itemView.findViewById(ViewIds.checkBox)
}
