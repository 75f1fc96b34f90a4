/*
 * Binds one paged player screen: episode title, like and follow state, up to three tag labels, the
 * synopsis, and the playback controls over the player host. The seek bar uses a 0–1000 scale.
 * setPlaybackProgress and setBufferedProgress map milliseconds onto it and store durationMs, which
 * updateSeekPreview later uses to turn a dragged position back into a time label above the thumb.
 * The cover, unlock button and center play button are driven by controlsVisible, unlockRequired
 * and coverHidden. updateCenterButton recomputes the center button whenever setControlsVisible or
 * updateControls changes the first two.
 */
package app.player

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.episode.ui.UiHelper
import app.events.TaskRunner
import app.res.StringResources
import com.google.android.flexbox.FlexboxLayout
import com.zenritro.drama.app.lib_common.model.Label
import com.zenritro.drama.app.lib_common.model.PlayerEpisode
import io.github.glailton.expandabletextview.ExpandableTextView
import kotlin.math.max
import kotlin.math.roundToInt

class PlayerPageHolder(
    itemView: View,
    val callbacks: PlayerActionListener
) : RecyclerView.ViewHolder(itemView) {
    val unlockButton: View = itemView.findViewById(R.id.unlockNowButton)
    val playerHost: FrameLayout = itemView.findViewById(R.id.playerHostView)
    val controlsPanel: View = itemView.findViewById(R.id.controlsPanel)
    val coverView: ImageView = itemView.findViewById(R.id.coverView)
    val loadingView: View = itemView.findViewById(R.id.loadingView)
    val topBar: View = itemView.findViewById(R.id.topBar)
    val rightActionLayout: View = itemView.findViewById(R.id.rightActionLayout)
    val bottomInfoLayout: View = itemView.findViewById(R.id.bottomInfoLayout)
    val backButton: View = itemView.findViewById(R.id.backButton)
    val likeButton: ImageView = itemView.findViewById(R.id.likeButton)
    val followButton: ImageView = itemView.findViewById(R.id.followButton)
    val episodeLayout: View = itemView.findViewById(R.id.ep_layout)
    val titleView: TextView = itemView.findViewById(R.id.titleView)
    private val episodeView: TextView = itemView.findViewById(R.id.episodeView)
    val likeTextView: TextView = itemView.findViewById(R.id.likeTextView)
    private val followTextView: TextView = itemView.findViewById(R.id.followTextView)
    val messageView: TextView = itemView.findViewById(R.id.messageView)
    val synopsisView: ExpandableTextView = itemView.findViewById(R.id.synopsisView)
    val centerPlayButton: ImageView = itemView.findViewById(R.id.centerPlayButton)
    val pageRoot: View = itemView.findViewById(R.id.pageRoot)
    val progressSeekBar: SeekBar = itemView.findViewById(R.id.progressSeekBar)
    val seekTimeTextView: TextView = itemView.findViewById(R.id.seekTimeTextView)
    val bottomTitleView: TextView = itemView.findViewById(R.id.bottomTitleView)
    val bottomTitleArrowView: ImageView = itemView.findViewById(R.id.bottomTitleArrowView)
    val tagContainerView: FlexboxLayout = itemView.findViewById(R.id.tagContainerView)
    val tagOneView: TextView = itemView.findViewById(R.id.tagOneView)
    val tagTwoView: TextView = itemView.findViewById(R.id.tagTwoView)
    val tagThreeView: TextView = itemView.findViewById(R.id.tagThreeView)
    val speedButton: View = itemView.findViewById(R.id.speedButton)
    val speedButtonLabel: TextView = itemView.findViewById(R.id.speedButtonLabel)
    val qualityButton: View = itemView.findViewById(R.id.qualityButton)
    val qualityButtonLabel: TextView = itemView.findViewById(R.id.qualityButtonLabel)
    val episodeTextView: TextView = itemView.findViewById(R.id.ep_text)
    val episodeTotalTextView: TextView = itemView.findViewById(R.id.ep_total_text)

    /**
     * Last known duration, clamped to zero or more. It is shared by both progress setters and the
     * seek preview, and while it is zero the buffer bar and the preview are left untouched.
     */
    var durationMs = 0L
    /**
     * While this is true, setPlaybackProgress keeps the bar where it is, so playback updates don't
     * move the thumb.
     */
    var seekTracking = false
    @JvmField var controlsVisible = true
    var unlockRequired = false
    /**
     * Remembered so that updateControls can restore the cover state set by setCoverVisible.
     */
    var coverHidden = false
    /**
     * Kept so that a new zoom can cancel the one still running.
     */
    var zoomAnimator: ValueAnimator? = null

    init {
        // Progress values are per-mille of durationMs. For example, 30,000 ms of 120,000 ms maps
        // to 250.
        progressSeekBar.max = 1000
        itemView.post(TaskRunner(this, itemView))
        progressSeekBar.setOnTouchListener(TouchDispatcher(this, 0))
        progressSeekBar.setOnSeekBarChangeListener(SeekBarChangeHandler(this))
    }

    fun setZoomed(zoomed: Boolean) {
        // Cancelling first and starting from the current scaleY lets the bar reverse from
        // mid-animation without a jump. The zoomed scale is 3x.
        zoomAnimator?.cancel()
        val startScale = progressSeekBar.scaleY
        val targetScale = if (zoomed) 3f else 1f
        val animator = ValueAnimator.ofFloat(startScale, targetScale)
        animator.duration = 120L
        animator.addUpdateListener(AnimatorUpdateHandler(this, 0))
        if (!zoomed) {
            // The ScaleResetListener is attached only when shrinking back to 1x.
            animator.addListener(ScaleResetListener(this, 0))
        }
        animator.start()
        zoomAnimator = animator
    }

    fun bindEpisode(
        episode: PlayerEpisode,
        followed: Boolean,
        description: String,
        bottomTitle: String,
        labels: List<Label>
    ) {
        bindUserState(episode, followed)
        // A blank bottomTitle falls back to the episode name.
        val displayTitle = bottomTitle.ifBlank { episode.name }
        bottomTitleView.text = displayTitle
        val arrowIconId = bottomTitleArrowView.context.resources.getIdentifier(
            "icon_right",
            "drawable",
            bottomTitleArrowView.context.packageName
        )
        // getIdentifier returns 0 when no drawable has that name, and in that case the arrow image
        // is cleared.
        if (arrowIconId != 0) {
            bottomTitleArrowView.setImageResource(arrowIconId)
        } else {
            bottomTitleArrowView.setImageDrawable(null)
        }
        // Labels with a blank englishName are dropped.
        val labelTexts = labels.mapNotNull { label ->
            label.englishName.takeIf { it.isNotBlank() }
        }
        // fitTags needs the container's real width. If the container has not been laid out yet, or
        // a layout is pending, the tags are applied later from a layout-change listener.
        if (tagContainerView.isLaidOut && !tagContainerView.isLayoutRequested) {
            applyTagTexts(labelTexts)
        } else {
            tagContainerView.addOnLayoutChangeListener(LayoutChangeHandler(0, this, labelTexts))
        }
        // A blank description is replaced by a fixed hint text.
        synopsisView.text = description.ifBlank { "Swipe vertically to switch episodes." }
    }

    fun updateControls(requiresResolve: Boolean, controlsVisible: Boolean, unlockRequired: Boolean) {
        this.unlockRequired = unlockRequired
        // The unlock button shows only when both requiresResolve and unlockRequired are true.
        unlockButton.visibility = if (requiresResolve && unlockRequired) View.VISIBLE else View.GONE
        // Without requiresResolve, the cover is forced visible and coverHidden is reset.
        if (!requiresResolve) {
            coverHidden = false
            coverView.visibility = View.VISIBLE
            updatePlayButton(controlsVisible)
            return
        }
        // When unlock is required, the cover stays visible. Because unlockRequired is now true,
        // updateCenterButton hides the center button.
        if (unlockRequired) {
            coverHidden = false
            coverView.visibility = View.VISIBLE
            updateCenterButton()
            return
        }
        // Otherwise the cover follows the state last set by setCoverVisible.
        coverView.visibility = if (coverHidden) View.INVISIBLE else View.VISIBLE
        updatePlayButton(controlsVisible)
    }

    fun bindUserState(episode: PlayerEpisode, followed: Boolean) {
        // A praise count above zero is shown as a number; otherwise the localized like text is
        // shown.
        likeTextView.text = when {
            episode.praiseNum > 0 -> episode.praiseNum.toString()
            else -> itemView.context.getString(StringResources.like)
        }
        UiHelper.setImageByName(likeButton, if (episode.ifPraise) "icon_like_s" else "icon_like")
        UiHelper.setImageByName(followButton, if (followed) "icon_follow_s" else "icon_follow")
    }

    fun setBufferedProgress(bufferedMs: Long, durationMs: Long) {
        this.durationMs = max(0L, durationMs)
        if (this.durationMs <= 0L) return
        // Buffered time is clamped to the duration, so the bar cannot pass 1000.
        progressSeekBar.secondaryProgress = ((bufferedMs.coerceIn(0L, this.durationMs) * progressSeekBar.max) / this.durationMs).toInt()
    }

    fun updatePlayButton(playing: Boolean) {
        // The icon is looked up by drawable name and cleared if the name is not found. The center
        // button's visibility is then recomputed.
        val iconName = if (playing) "player_btn" else "player_pause"
        val iconId = centerPlayButton.context.resources.getIdentifier(iconName, "drawable", centerPlayButton.context.packageName)
        if (iconId != 0) {
            centerPlayButton.setImageResource(iconId)
        } else {
            centerPlayButton.setImageDrawable(null)
        }
        updateCenterButton()
    }

    fun setPlaybackProgress(positionMs: Long, durationMs: Long) {
        // durationMs is stored even while the user is dragging, so updateSeekPreview uses the
        // newest duration.
        this.durationMs = max(0L, durationMs)
        if (seekTracking) return
        val safePosition = max(0L, positionMs)
        // For example, 45,000 ms of 180,000 ms gives (45,000 × 1000) / 180,000 = 250. Multiplying
        // before dividing keeps integer precision.
        progressSeekBar.progress = if (this.durationMs <= 0L) 0 else ((safePosition.coerceIn(0L, this.durationMs) * progressSeekBar.max) / this.durationMs).toInt()
    }

    private fun applyTagTexts(labelTexts: List<String>) {
        // fitTags chooses at most three texts that fit the container width at the given text size,
        // padding and gap.
        val displayTexts = UiHelper.fitTags(
            context = itemView.context,
            tags = ArrayList(labelTexts),
            widthPx = tagContainerView.width,
            textSizeSp = 12f,
            paddingDp = 4f,
            gapDp = 8f,
            maxCount = 3
        )
        // Slots past the fitted texts, or with blank text, are emptied and hidden. The container
        // itself is hidden when nothing fits.
        listOf(tagOneView, tagTwoView, tagThreeView).forEachIndexed { index, view ->
            view.text = displayTexts.getOrNull(index).orEmpty()
            view.visibility = if (displayTexts.getOrNull(index).isNullOrBlank()) View.GONE else View.VISIBLE
        }
        tagContainerView.visibility = if (displayTexts.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setControlsVisible(visible: Boolean) {
        controlsVisible = visible
        controlsPanel.visibility = if (visible) View.VISIBLE else View.GONE
        updateCenterButton()
    }

    fun setLoadingVisible(visible: Boolean) {
        loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCoverVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the cover's layout space.
        coverHidden = !visible
        coverView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun updateSeekPreview(progress: Int) {
        if (durationMs <= 0L) return
        // Converts the bar position back to time. For example, progress 500 with a duration of
        // 3,725,000 ms gives 1,862,500 ms, which is 1862 s and shows as "31:02".
        val previewMs = (progress.coerceIn(0, progressSeekBar.max) * durationMs / progressSeekBar.max).coerceAtLeast(0L)
        val totalSeconds = (previewMs / 1000L).toInt()
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        // The hours field appears only for positions of one hour or more.
        seekTimeTextView.text = if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%d:%02d", minutes, seconds)
        }
        seekTimeTextView.visibility = View.VISIBLE

        val seekMax = progressSeekBar.max
        if (seekMax <= 0) return
        val seekWidth = progressSeekBar.width
        if (seekWidth <= 0) return
        // Places the label over the thumb, using the seek bar's x in its parent. For example,
        // width 400 with padding 20 on each side gives a track of 360, and progress 500 puts the
        // thumb at x + 200.
        val trackWidth = seekWidth - progressSeekBar.paddingLeft - progressSeekBar.paddingRight
        val thumbRatio = progress.coerceIn(0, seekMax).toFloat() / seekMax
        val thumbOffset = progressSeekBar.paddingLeft + (trackWidth * thumbRatio).roundToInt()
        val thumbCenterX = progressSeekBar.x + thumbOffset
        // The label is measured unconstrained, because it may not have been laid out yet.
        seekTimeTextView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val seekLabelHalfWidth = seekTimeTextView.measuredWidth / 2f
        // The label's center is clamped so the whole label stays within the seek bar's span. With
        // a label 60 px wide, the center stays between x + 30 and x + 370.
        val clampedCenterX = thumbCenterX.coerceIn(
            progressSeekBar.x + seekLabelHalfWidth,
            progressSeekBar.x + seekWidth - seekLabelHalfWidth
        )
        seekTimeTextView.translationX = clampedCenterX - seekLabelHalfWidth
    }

    fun updateCenterButton() {
        // The center button shows only when the controls are visible and no unlock is required.
        val shouldShow = controlsVisible && !unlockRequired
        centerPlayButton.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }
}
