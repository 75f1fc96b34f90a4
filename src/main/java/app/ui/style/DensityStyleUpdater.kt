/*
 * A callback that writes a density-scaled font size, a text style, an enabled flag and start and
 * end values into a TextStyleScope each time it is invoked.
 */
package app.ui.style

import style.TextStyle
import style.TextStyleScope

class DensityStyleUpdater(
    val sizeDp: Float,
    val textStyle: TextStyle,
    val enabled: Boolean,
    val startValue: Long,
    val endValue: Long
) : Function1<TextStyleScope, Unit> {
    override fun invoke(streamingTextStyle: TextStyleScope) {
        // Example: sizeDp 12 at density 2.0 gives fontSize 24.
        streamingTextStyle.fontSize = sizeDp * streamingTextStyle.densityHolder.density
        streamingTextStyle.element = textStyle
        // Flag 0x4000 is set only on an actual change, so an unchanged enabled value leaves
        // changedFlags as it was.
        if (streamingTextStyle.isEnabled != enabled) {
            // mark the enabled state as changed before storing it
            streamingTextStyle.changedFlags = streamingTextStyle.changedFlags or 0x4000
            streamingTextStyle.isEnabled = enabled
        }
        streamingTextStyle.getStartValue(startValue)
        streamingTextStyle.getEndValue(endValue)
    }
}
