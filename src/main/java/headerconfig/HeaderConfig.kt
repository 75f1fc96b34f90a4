package headerconfig

import refreshconstant.SpinnerStyle

/**
 * Settings of a Lottie pull-to-refresh header: the animation, the header height, the size and top
 * offset of the animation, looping while refreshing, the delay reported on finish, and how the
 * animation scales with the drag.
 */
data class HeaderConfig(
    val animationRes: Int,
    val headerHeightPx: Int,
    val lottieSizeDp: Int,
    val lottieTopOffsetDp: Int,
    val repeatEnabled: Boolean,
    val finishDelay: Int,
    val imageAssetsFolder: String?,
    val spinnerStyle: SpinnerStyle,
    val scaleFactor: Float,
    val scaleEnabled: Boolean,
)
