/*
 * Holds the cell's child views, looked up once when the holder is created, so binding does not
 * search the hierarchy each time. It also keeps the adapter that click handlers use to reach
 * onEpisodeClick.
 */
package app.episode.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.opensource.svgaplayer.SVGAImageView

/** 单集单元格 ViewHolder（缓存子 View 引用） */
class EpisodeViewHolder(
    val adapter: EpisodeAdapter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    val innerCell: FrameLayout = itemView.findViewById(ViewIds.episodeCellInner)
    val sortText: TextView = itemView.findViewById(ViewIds.episodeCellSort)
    val lockIcon: ImageView = itemView.findViewById(ViewIds.episodeCellLock)
    val playingAnim: SVGAImageView = itemView.findViewById(ViewIds.episodeCellPlaying)
}
