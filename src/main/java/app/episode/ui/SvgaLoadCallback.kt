/*
 * Applies a parsed SVGA animation to the given view, sets its loop count and starts it. onFinished
 * runs on both success and error, right after the start rather than when playback ends.
 */
package app.episode.ui

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaLoadCallback(
    private val svgaView: SVGAImageView,
    private val loops: Int,
    private val onFinished: (() -> Unit)?,
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        svgaView.setVideoItem(videoItem)
        svgaView.loops = loops
        svgaView.startAnimation()
        onFinished?.invoke()
    }

    override fun onError() {
        onFinished?.invoke()
    }
}
