/*
 * Feeds a list of episodes into PlayerPageHolder pages and keeps each page in step with
 * player-wide state held in public fields. bindEpisode does a full draw of cover, titles, lock
 * hint, speed and quality labels, and wires each button to a ClickActionListener with its own kind
 * number. The setters and outside callers then request narrow refreshes by notifying with one of
 * the payload strings, which the payload overload maps to a small holder update. selectedIndex and
 * isPlaying decide which page shows active controls, and controlsEnabled decides whether the
 * selected page shows its controls at all.
 */
package app.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.episode.ui.UiHelper
import app.res.StringResources
import com.zenritro.drama.app.lib_common.model.Label
import com.zenritro.drama.app.lib_common.model.PlayerEpisode
import com.zenritro.drama.app.lib_common.model.VideoDetail
import java.util.Locale
import kotlin.math.abs
import app.text.StringFormatter

class EpisodeAdapter(
    @JvmField val callbacks: PlayerActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Binds index this list by adapter position, and getItemCount reads its size.
     */
    @JvmField val episodes = ArrayList<PlayerEpisode>()
    @JvmField var videoDetail: VideoDetail? = null
    /**
     * -1 means no page is selected: every page then binds as unselected, and setPlaying posts no
     * notification.
     */
    @JvmField var selectedIndex: Int = -1
    @JvmField var isPlaying: Boolean = false
    @JvmField var hasVip: Boolean = false
    @JvmField var intro: String = ""
    @JvmField var videoTitle: String = ""
    @JvmField var labels: List<Label> = emptyList()
    /**
     * Shown with one decimal and a trailing x, so 1.5 reads "1.5x" and 2.0 reads "2.0x".
     */
    @JvmField var playbackSpeed: Double = 1.0
    @JvmField var qualityLabel: String = "auto"
    @JvmField var controlsEnabled: Boolean = true

    /** The names the page collector uses for the same fields. */
    val items: ArrayList<PlayerEpisode> get() = episodes
    var videoInfo: VideoDetail?
        get() = videoDetail
        set(value) { videoDetail = value }
    /**
     * ifFollow reads and writes hasVip, so both names share one flag.
     */
    var ifFollow: Boolean
        get() = hasVip
        set(value) { hasVip = value }

    /**
     * Only the selected page is notified; the payload bind works out its active state from
     * selectedIndex and isPlaying.
     */
    fun setPlaying(playing: Boolean) {
        isPlaying = playing
        if (selectedIndex != -1) {
            notifyItemChanged(selectedIndex, PAYLOAD_ACTIVE_STATE)
        }
    }

    fun setQualityLabel(label: String) {
        // An unchanged label returns early, so no rebind is posted.
        if (qualityLabel == label) return
        qualityLabel = label
        if (itemCount <= 0) return
        notifyItemRangeChanged(0, itemCount, PAYLOAD_QUALITY_LABEL)
    }

    fun setPlaybackSpeed(speed: Double) {
        // Uses a tolerance of 0.0001 instead of ==, so 1.00001 after 1.0 counts as unchanged and
        // posts nothing.
        if (abs(playbackSpeed - speed) < 0.0001) return
        playbackSpeed = speed
        if (itemCount <= 0) return
        notifyItemRangeChanged(0, itemCount, PAYLOAD_PLAYBACK_SPEED)
    }

    override fun getItemCount(): Int = episodes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_player_page, parent, false)
        return PlayerPageHolder(view, callbacks)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PlayerPageHolder.
        val episodeHolder = holder as PlayerPageHolder
        bindEpisode(episodeHolder, position)
    }

    // Partial rebinds: only the first matching payload is applied, otherwise a full bind.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val episodeHolder = holder as PlayerPageHolder
        // A plain notify with no payload falls back to the full bind.
        if (payloads.isEmpty()) {
            bindEpisode(episodeHolder, position)
            return
        }
        val item = episodes[position]
        // Selection is computed fresh on each bind, so a page that has lost selection binds as
        // inactive.
        val isSelected = position == selectedIndex
        val isActive = isSelected && isPlaying
        // The order of these checks sets priority when payloads were merged: ACTIONS together with
        // QUALITY_LABEL refreshes only the user state.
        if (payloads.contains(PAYLOAD_ACTIONS)) {
            episodeHolder.bindUserState(item, hasVip)
            return
        }
        if (payloads.contains(PAYLOAD_ACTIVE_STATE)) {
            episodeHolder.updateControls(isSelected, isActive, item.isNeedPay)
            episodeHolder.setControlsVisible(isSelected && controlsEnabled)
            return
        }
        // A page is locked only when it is selected and needs payment. A locked page shows the
        // unlock button and cover and hides the center play button. An unlocked page only hides
        // the unlock button and keeps its cover as it was.
        if (payloads.contains(PAYLOAD_LOCK_STATE)) {
            val isLocked = isSelected && item.isNeedPay
            episodeHolder.unlockButton.visibility = if (isLocked) View.VISIBLE else View.GONE
            if (isLocked) {
                episodeHolder.coverView.visibility = View.VISIBLE
                episodeHolder.centerPlayButton.visibility = View.GONE
            }
            episodeHolder.setControlsVisible(isSelected && controlsEnabled)
            return
        }
        if (payloads.contains(PAYLOAD_COLLECTION_META)) {
            episodeHolder.bindEpisode(item, hasVip, intro, videoTitle, labels)
            return
        }
        if (payloads.contains(PAYLOAD_PLAYBACK_SPEED)) {
            // Locale.US keeps a dot as the decimal separator whatever the device locale is.
            episodeHolder.speedButtonLabel.text =
                String.format(Locale.US, "%.1fx", playbackSpeed)
            return
        }
        if (payloads.contains(PAYLOAD_QUALITY_LABEL)) {
            episodeHolder.qualityButtonLabel.text = qualityLabel
            return
        }
        if (payloads.contains(PAYLOAD_CONTROLS_VISIBILITY)) {
            episodeHolder.setControlsVisible(isSelected && controlsEnabled)
            return
        }
        bindEpisode(episodeHolder, position)
    }

    /**
     * Redraws every text and state from the current fields and sets fresh click listeners, so a
     * reused holder gets the values and listeners of its new position.
     */
    fun bindEpisode(holder: PlayerPageHolder, position: Int) {
        val episode = episodes[position]
        // Without videoDetail the total label reads "EP.0".
        val total = videoDetail?.episodeTotal ?: 0
        val isSelected = position == selectedIndex
        val isActive = isSelected && isPlaying
        holder.seekTracking = false
        UiHelper.loadImage(holder.coverView, episode.snapshotUrl, null)
        holder.updateControls(isSelected, isActive, episode.isNeedPay)
        holder.setControlsVisible(isSelected && controlsEnabled)
        holder.loadingView.visibility = View.GONE
        holder.titleView.text = StringFormatter.format(episode.sort, "EP.")
        holder.bindUserState(episode, hasVip)
        // Locked episodes show a swipe hint, and other episodes show an empty message.
        holder.messageView.text = if (episode.isNeedPay) {
            holder.itemView.context.getString(StringResources.player_locked_swipe_hint)
        } else {
            ""
        }
        holder.bindEpisode(episode, hasVip, intro, videoTitle, labels)
        holder.episodeTextView.text = "EP.${episode.sort}"
        holder.episodeTotalTextView.text = "EP.$total"
        holder.speedButtonLabel.text = String.format(Locale.US, "%.1fx", playbackSpeed)
        holder.qualityButtonLabel.text = qualityLabel

        // Each click goes through ClickActionListener, which acts on the page through the holder.
        holder.backButton.setOnClickListener {
            ClickActionListener(holder, 1).onClick(it)
        }
        holder.likeButton.setOnClickListener {
            ClickActionListener(holder, 2).onClick(it)
        }
        holder.followButton.setOnClickListener {
            ClickActionListener(holder, 3).onClick(it)
        }
        holder.episodeLayout.setOnClickListener {
            ClickActionListener(holder, 4).onClick(it)
        }
        holder.unlockButton.setOnClickListener {
            ClickActionListener(holder, 5).onClick(it)
        }
        holder.pageRoot.setOnClickListener {
            ClickActionListener(holder, 6).onClick(it)
        }
        holder.centerPlayButton.setOnClickListener {
            ClickActionListener(holder, 7).onClick(it)
        }
        holder.speedButton.setOnClickListener {
            ClickActionListener(holder, 8).onClick(it)
        }
        holder.qualityButton.setOnClickListener {
            // The quality button uses kind 0, and the other buttons use 1 to 8 in the order set
            // here.
            ClickActionListener(holder, 0).onClick(it)
        }
    }

    /**
     * Payload lists are searched with equals, so any string with the same content selects the same
     * partial bind.
     */
    companion object {
        private const val PAYLOAD_ACTIONS = "payload_actions"
        private const val PAYLOAD_ACTIVE_STATE = "payload_active_state"
        private const val PAYLOAD_LOCK_STATE = "payload_lock_state"
        private const val PAYLOAD_COLLECTION_META = "payload_collection_meta"
        private const val PAYLOAD_PLAYBACK_SPEED = "payload_playback_speed"
        private const val PAYLOAD_QUALITY_LABEL = "payload_quality_label"
        private const val PAYLOAD_CONTROLS_VISIBILITY = "payload_controls_visibility"
    }
}
