// Stands in for BidMachine rendering's ad event listener (io.bidmachine.rendering.internal.event
// .EventListener; the BidMachine SDK is not served): the callbacks an ad part reports, named by its source.
package io.bidmachine.rendering.internal.event

interface EventListener {
    val sourceName: String

    fun onExpand()
    fun onPause()
    fun onCollapse()
    fun onMidpoint()
    fun onScheduled()
    fun onFirstQuartile()
    fun onStart()
    fun onImpression()
    fun onClose()
    fun onUseCustomClose(useCustomClose: Boolean)
    fun onClick(placement: Int)
    fun onMute(volume: Int?)
    fun onThirdQuartile()
    fun onSkip()
    fun onUnMute(volume: Int?)
    fun onResume()
    fun onComplete()
    fun onProgress(position: Long, duration: Long)
    fun onNavigate(url: String)
}
