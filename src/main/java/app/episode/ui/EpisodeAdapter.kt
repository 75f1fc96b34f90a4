/*
 * Binds a mutable list of episodes into grid cells for a RecyclerView. Each cell shows its sort
 * number, a selected highlight, a lock mark for paid episodes, and a playing animation for the
 * selected unlocked episode. Tapping a cell passes that episode to onEpisodeClick. Nothing here
 * notifies the adapter, so changes to episodes or selectedIndex appear only after the caller
 * triggers a rebind.
 */
package app.episode.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.LayoutIds
import com.opensource.svgaplayer.SVGAParser
import com.zenritro.drama.app.lib_common.model.PlayerEpisode

/** 选集适配器：展示所有集数 */
class EpisodeAdapter(
    val onEpisodeClick: (PlayerEpisode) -> Unit
) : RecyclerView.Adapter<EpisodeViewHolder>() {

    val episodes = arrayListOf<PlayerEpisode>()
    /**
     * Despite the name, this is compared against episode.id, not against a list position.
     */
    var selectedIndex = 0

    override fun getItemCount(): Int = episodes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_episode_selection_grid, parent, false)
        return EpisodeViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val episode = episodes[position]
        val label = episode.sort.toString()
        holder.sortText.text = label

        // An id of 0 never counts as selected, so the default value of 0 selects nothing.
        val isSelected = episode.id != 0 && episode.id == selectedIndex
        val isLocked = episode.isNeedPay

        // 根据选中状态设置 inner cell 的背景和文字颜色
        if (isSelected) {
            holder.innerCell.setBackgroundResource(DrawableIds.episode_border)
            holder.sortText.setTextColor(0xFFEB7631.toInt())
        } else {
            holder.innerCell.setBackgroundResource(DrawableIds.bg_episode_selection_cell)
            holder.sortText.setTextColor(0xFFFFFFFF.toInt())
        }
        // Size and typeface are reset on every bind, so a recycled holder never keeps the bold
        // style from an earlier selected item.
        holder.sortText.textSize = 15f
        holder.sortText.typeface =
            Typeface.create(Typeface.DEFAULT, if (isSelected) Typeface.BOLD else Typeface.NORMAL)

        // 付费集显示锁标记
        holder.lockIcon.visibility = if (isLocked) View.VISIBLE else View.GONE

        // 选中且未上锁的集数播放 SVGA 动画
        if (isSelected && !isLocked) {
            holder.playingAnim.visibility = View.VISIBLE
            // A new parser is created on each bind. The decoded asset is handed to
            // SvgaLoadCallback together with this holder's animation view.
            val parser = SVGAParser(holder.playingAnim.context.applicationContext)
            parser.decodeFromAssets(
                "anim/start_player.svga",
                SvgaLoadCallback(holder.playingAnim, 0, null)
            )
        } else {
            holder.playingAnim.visibility = View.GONE
            // The animation is stopped and cleared so a recycled cell does not keep playing
            // another episode's animation.
            holder.playingAnim.stopAnimation()
            holder.playingAnim.clear()
        }

        // The listener captures the episode bound at this moment and reaches the callback through
        // the holder's adapter reference.
        holder.itemView.setOnClickListener {
            holder.adapter.onEpisodeClick(episode)
        }
    }

}
