/*
 * Stand-in for media3's MediaSourceList (ExoPlayer internals, not served), under the name this tree
 * uses (mediasource): the playlist's holders, the handler its events are posted on and the
 * listener (media3's analytics collector) they are delivered to.
 */
package mediasource

import util.SystemHandlerWrapper

class MediaSourceList(@JvmField val eventHandler: SystemHandlerWrapper) {
    @JvmField val holders: MutableList<MediaSourceHolder> = ArrayList()
    @JvmField var eventListener: Any? = null
}
