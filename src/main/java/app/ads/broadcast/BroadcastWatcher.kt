package app.ads.broadcast

/**
 * What an [ActionReceiver] reports to: [skipNext] suppresses one network broadcast, and [handler]
 * is the uploader's timer handler (an [app.upload.BottomSheet]) once it is started.
 */
open class BroadcastWatcher {
    @JvmField
    var skipNext: Boolean = false

    @JvmField
    var handler: Any? = null
}
