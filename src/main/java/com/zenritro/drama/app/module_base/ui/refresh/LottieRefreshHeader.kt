/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a square, horizontally centred Lottie
 * animation, with size, top offset, header height, looping, scaling and finish delay all taken
 * from a HeaderConfig. While the user pulls, onMoving scrubs the animation frame and grows the
 * view with the pull percent. onStartAnimator plays the animation from its start at full scale,
 * looping if configured. onFinish stops it, rewinds it and shrinks it. Assigning a new config
 * reloads the animation and pushes the header height to the parent layout; the update helpers do
 * so only when the value differs.
 */
package com.zenritro.drama.app.module_base.ui.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.l_2
import headerconfig.HeaderConfig
import kotlin.math.roundToInt
import refreshapi.RefreshHeader
import refreshapi.RefreshKernel
import refreshapi.RefreshLayout
import refreshconstant.RefreshState
import refreshconstant.SpinnerStyle

@SuppressLint("RestrictedApi")
class LottieRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    initialConfig: HeaderConfig,
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * The background is set transparent and then removed, so the view draws no background of its
     * own.
     */
    private val animationView = LottieAnimationView(context).apply {
        setBackgroundColor(Color.TRANSPARENT)
        background = null
    }

    var config: HeaderConfig = initialConfig
        set(value) {
            // Assigning an equal config is ignored, so the animation is not reloaded for nothing.
            if (value == field) return
            field = value
            animationView.setAnimation(value.animationRes)
            animationView.imageAssetsFolder = value.imageAssetsFolder
            requestLayout()
            // Has effect only once the parent is a SmartRefreshLayout; before that,
            // onAttachedToWindow and onInitialized apply the height.
            applyHeaderHeight()
        }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        animationView.setAnimation(config.animationRes)
        animationView.imageAssetsFolder = config.imageAssetsFolder
        addView(animationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Forced so the starting scale is set even with scaling off (then 1); with scaling on and
        // scaleFactor 0.3 the view starts at 0.3.
        applyScale(0f, force = true)
    }

    override fun getSpinnerStyle(): SpinnerStyle = config.spinnerStyle

    override fun getView(): View = this

    override fun setPrimaryColors(vararg colors: Int) = Unit

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyHeaderHeight()
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        applyHeaderHeight()
        if (config.spinnerStyle == SpinnerStyle.FixedBehind) {
            val k = kernel as l_2
            k.refreshLayout.setEnableClipHeaderWhenFixedBehind(true)
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Cancels and rewinds to frame 0 so playback starts from the beginning, whatever frame the
        // drag left.
        animationView.cancelAnimation()
        animationView.progress = 0f
        applyScale(1f, force = true)
        animationView.repeatCount =
            if (config.repeatEnabled) LottieDrawable.INFINITE else 0
        animationView.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        animationView.cancelAnimation()
        animationView.repeatCount = 0
        animationView.progress = 0f
        applyScale(0f, force = true)
        // The configured delay is handed back to the refresh layout as this header's finish delay.
        return config.finishDelay
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) = Unit

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) = Unit

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // The percent is clamped so a pull past 1 holds the last frame and full scale.
        val progress = percent.coerceIn(0f, 1f)
        // The frame is not moved while the animation is running, so a drag during refresh does not
        // jump it; scale still follows.
        if (!animationView.isAnimating) {
            animationView.progress = progress
        }
        applyScale(progress, force = false)
    }

    override fun autoOpen(displayHeight: Int, extendHeight: Float, dragging: Boolean): Boolean = false

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) = Unit

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Converts dp to px: 60dp at density 3 gives 180px.
        val lottieSizePx = (config.lottieSizeDp * resources.displayMetrics.density).roundToInt()
        val width = width
        // Centres the animation: width 1080 and size 180 give left 450. A header narrower than the
        // animation gives 0, so the overflow goes to the right.
        var left = ((width - lottieSizePx) / 2f).roundToInt()
        if (left < 0) {
            left = 0
        }
        var top = (config.lottieTopOffsetDp * resources.displayMetrics.density).roundToInt()
        if (top < 0) {
            top = 0
        }
        val right = left + lottieSizePx
        val bottom = top + lottieSizePx
        animationView.layout(left, top, right, bottom)
        // The pivot sits at the centre so scaling shrinks and grows about the middle of the
        // square.
        val pivot = lottieSizePx / 2f
        animationView.pivotX = pivot
        animationView.pivotY = pivot
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The header is measured at exactly headerHeightPx, and a negative value becomes 0.
        val headerHeightSpec = MeasureSpec.makeMeasureSpec(
            config.headerHeightPx.takeIf { it >= 0 } ?: 0,
            MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, headerHeightSpec)

        val lottieSizePx = (config.lottieSizeDp * resources.displayMetrics.density).roundToInt()

        val childWidth = MeasureSpec.makeMeasureSpec(
            lottieSizePx,
            MeasureSpec.EXACTLY
        )
        val childHeight = MeasureSpec.makeMeasureSpec(
            lottieSizePx,
            MeasureSpec.EXACTLY
        )
        // The child is measured to the same square that onLayout places it in.
        animationView.measure(childWidth, childHeight)
    }

    private fun applyHeaderHeight() {
        // Applies only when the direct parent is a SmartRefreshLayout; otherwise the call is
        // silently skipped.
        val layout = parent as? SmartRefreshLayout ?: return
        layout.setHeaderHeightPx(config.headerHeightPx.takeIf { it >= 0 } ?: 0)
    }

    fun updateHeaderHeightPx(headerHeightPx: Int) {
        if (config.headerHeightPx == headerHeightPx) {
            return
        }

        config = config.copy(headerHeightPx = headerHeightPx)
    }

    fun updateLottieTopOffsetDp(lottieTopOffsetDp: Int) {
        if (config.lottieTopOffsetDp == lottieTopOffsetDp) {
            return
        }
        config = config.copy(lottieTopOffsetDp = lottieTopOffsetDp)
    }

    private fun applyScale(fraction: Float, force: Boolean) {
        // With scaling off, only forced calls run, and they set scale 1.
        if (!config.scaleEnabled && !force) {
            return
        }
        // scaleFactor is kept within 0.08..1. With 0.5 and fraction 0.4, the scale is 0.5 + 0.5 ×
        // 0.4 = 0.7.
        val minScale = config.scaleFactor.coerceIn(0.08f, 1f)
        val scale = if (config.scaleEnabled) {
            minScale + (1f - minScale) * fraction.coerceIn(0f, 1f)
        } else {
            1f
        }
        animationView.scaleX = scale
        animationView.scaleY = scale
    }

}
