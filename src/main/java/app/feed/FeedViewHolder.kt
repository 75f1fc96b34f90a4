/*
 * Holds the views of one feed item and turns touches on them into calls on the owning
 * FeedAdapter's callbacks, each given the holder's adapter position at tap time. It also runs the
 * item's seek bar, whose progress goes from 0 to 1000. While the user drags, ProgressSeekListener
 * drives seeking and animateSeekScale, and updateSeekTime converts progress into a time label
 * centered over the thumb. durationMs must be set for the item before seek times can be shown or
 * computed; while it is 0, the label stays unchanged. bindActions is shared by the adapter's full
 * and payload binds.
 */
package app.feed

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.episode.ui.UiHelper
import app.player.ScaleResetListener
import app.player.TouchDispatcher
import com.google.android.flexbox.FlexboxLayout
import com.zenritro.drama.app.R
import com.zenritro.drama.app.lib_common.model.FeedVideoItem
import io.github.glailton.expandabletextview.ExpandableTextView
import kotlin.math.roundToInt

class FeedViewHolder(
    val adapter: FeedAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val playerHost: FrameLayout = itemView.findViewById(R.id.playerHostView)
    val coverView: ImageView = itemView.findViewById(R.id.coverView)
    val smallCoverView: ImageView = itemView.findViewById(R.id.smallCover)
    val centerPlayButton: ImageView = itemView.findViewById(R.id.centerPlayButton)
    val loadingView: View = itemView.findViewById(R.id.loadingView)
    val progressSeekBar: SeekBar = itemView.findViewById(R.id.progressSeekBar)
    val seekTimeText: TextView = itemView.findViewById(R.id.seekTimeTextView)
    val titleRow: View = itemView.findViewById(R.id.titleRowView)
    val titleText: TextView = itemView.findViewById(R.id.titleView)
    val titleArrow: ImageView = itemView.findViewById(R.id.titleArrowView)
    /** The small arrow beside the title, whose touch area is enlarged within the title row. */
    @JvmField
    val clickTarget: View = titleArrow
    val subtitleText: ExpandableTextView = itemView.findViewById(R.id.subtitleView)
    val tagContainer: FlexboxLayout = itemView.findViewById(R.id.tagContainerView)
    val tagOneText: TextView = itemView.findViewById(R.id.tagOneView)
    val tagTwoText: TextView = itemView.findViewById(R.id.tagTwoView)
    val likeText: TextView = itemView.findViewById(R.id.likeTextView)
    val followText: TextView = itemView.findViewById(R.id.followTextView)
    val likeIcon: ImageView = itemView.findViewById(R.id.likeIconView)
    val followIcon: ImageView = itemView.findViewById(R.id.followIconView)
    val listIcon: ImageView = itemView.findViewById(R.id.listIconView)
    val episodeText: TextView = itemView.findViewById(R.id.ep_text)
    val episodeTotalText: TextView = itemView.findViewById(R.id.ep_total_text)
    private val listCountText: TextView = itemView.findViewById(R.id.listTextView)

    /**
     * The running scale animation, kept so that a new one can cancel it.
     */
    var scaleAnimator: ValueAnimator? = null
    /**
     * True between the start of a drag and its release, as set by ProgressSeekListener.
     */
    var seeking = false
        set(value) {
            field = value
        }
    /**
     * Total length of the current video in milliseconds; progress values are scaled against it.
     */
    var durationMs = 0L

    init {
        // Each listener reads bindingAdapterPosition when tapped instead of capturing a position
        // at bind time, so a recycled or moved holder reports its current item. Taps are ignored
        // while the holder has no position, such as during removal.
        playerHost.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.onTogglePlayback(position)
            }
        }
        centerPlayButton.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.onTogglePlayback(position)
            }
        }
        itemView.findViewById<View>(R.id.ep_layout).setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // The second argument asks the player to open the episode sheet's intro tab;
                // only the title row does.
                adapter.onOpenPlayer(position, false)
            }
        }
        itemView.findViewById<View>(R.id.listActionView).setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.onOpenPlayer(position, false)
            }
        }
        // The title row is the only target that passes true to onOpenPlayer.
        titleRow.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.onOpenPlayer(position, true)
            }
        }
        itemView.findViewById<View>(R.id.likeActionView).setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.onToggleLike(position)
            }
        }
        itemView.findViewById<View>(R.id.followActionView).setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.onToggleFollow(position)
            }
        }
        // Progress is in thousandths of the duration: progress 250 on a 120000 ms video means
        // 30000 ms.
        progressSeekBar.max = 1000
        // Deferred until after layout, when the item's height is known; a height still reported as
        // 0 is treated as 1.
        itemView.post {
            val height = itemView.height.coerceAtLeast(1)
            progressSeekBar.pivotY = height / 2f
        }
        progressSeekBar.setOnTouchListener(TouchDispatcher(this, 4))
        progressSeekBar.setOnSeekBarChangeListener(ProgressSeekListener(this, adapter))
    }

    fun animateSeekScale(enlarge: Boolean) {
        val animator = scaleAnimator
        // Cancelling first stops an earlier enlarge or shrink from writing scaleY alongside the
        // new animation.
        if (animator != null) {
            animator.cancel()
        }
        // Starts from the bar's current scaleY, so a reversal mid-animation continues smoothly:
        // released at scale 2.2, the bar shrinks from 2.2 to 1 over 120 ms.
        val target = if (enlarge) 3f else 1f
        val newAnimator = ValueAnimator.ofFloat(progressSeekBar.scaleY, target).apply {
            duration = 120L
            addUpdateListener {
                val value = it.animatedValue as Float
                progressSeekBar.scaleY = value
            }
            // The extra listener is added only for the shrink.
            if (!enlarge) {
                addListener(ScaleResetListener(this@FeedViewHolder, 1))
            }
        }
        newAnimator.start()
        scaleAnimator = newAnimator
    }

    fun bindActions(item: FeedVideoItem) {
        // A positive praise count is shown as the number; zero or a negative count shows the
        // localized like label instead.
        val listCount = if (item.praiseNum > 0) {
            item.praiseNum.toString()
        } else {
            itemView.context.getString(R.string.like)
        }
        likeText.text = listCount
        followText.text = itemView.context.getString(R.string.foryou_follow)
        // Icons are chosen by drawable name; the "_s" variant marks the liked or followed state.
        UiHelper.setImageByName(
            likeIcon,
            if (item.isPraised) {
                "icon_like_s"
            } else {
                "icon_like"
            }
        )
        UiHelper.setImageByName(
            followIcon,
            if (item.isFollowed) {
                "icon_follow_s"
            } else {
                "icon_follow"
            }
        )
        UiHelper.setImageByName(listIcon, "btn_select")
    }

    fun setLoadingVisible(visible: Boolean) {
        loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateSeekTime(progress: Int) {
        val totalMs = durationMs
        // With no known duration nothing changes, including the label's visibility.
        if (totalMs <= 0L) return
        val max = progressSeekBar.max
        val clamped = progress.coerceIn(0, max).toLong()
        // Multiplies before dividing, in Long, so precision is kept and the product cannot
        // overflow Int. Progress 500 on 600000 ms gives 300000 ms, shown as "5:00"; 3725000 ms at
        // full progress gives "1:02:05", and the hour field appears only from one hour up.
        val positionMs = (totalMs * clamped / max.toLong()).coerceAtLeast(0L)
        val totalSeconds = (positionMs / 1000L).toInt()
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        val label = if (hours > 0) {
            "%d:%02d:%02d".format(hours, minutes, seconds)
        } else {
            "%d:%02d".format(minutes, seconds)
        }
        val timeText = seekTimeText
        timeText.text = label
        timeText.visibility = View.VISIBLE
        val seekBarWidth = progressSeekBar.width
        // Before the bar is laid out its width is 0, so the text is set but the label is left
        // where it was.
        if (max <= 0 || seekBarWidth <= 0) return
        // Center the time label above the thumb, kept inside the seek bar bounds
        val sliderWidth = seekBarWidth - progressSeekBar.paddingStart - progressSeekBar.paddingEnd
        val clampedProgress = progress.coerceIn(0, max)
        val fraction = clampedProgress.toFloat() / max.toFloat()
        // Thumb center in the parent's coordinates: the bar's x, plus its start padding, plus the
        // progress fraction of the track between the paddings.
        val center = progressSeekBar.x + progressSeekBar.paddingStart + (sliderWidth * fraction).roundToInt()
        // Mode 0 is UNSPECIFIED, which lets the label measure its natural width for the text just
        // set.
        timeText.measure(
            View.MeasureSpec.makeMeasureSpec(0, 0),
            View.MeasureSpec.makeMeasureSpec(0, 0)
        )
        val halfWidth = timeText.measuredWidth / 2f
        val minCenterX = progressSeekBar.x + halfWidth
        val maxCenterX = progressSeekBar.x + seekBarWidth - halfWidth
        // The center is kept at least half a label width inside each end of the bar. With the bar
        // at x 0, width 1000, paddings of 20 and a 100 px label, full progress gives center 980,
        // clamped to 950, so translationX becomes 900.
        val finalCenterX = center.coerceIn(minCenterX, maxCenterX)
        timeText.translationX = finalCenterX - halfWidth
    }
}
