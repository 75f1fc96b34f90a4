/*
 * Stand-in for media3's MediaSourceList.MediaSourceHolder (ExoPlayer internals, not served), under
 * the name this tree uses (mediasource): one child source of the playlist, its uid, its first
 * window index in the list and the period ids it has created.
 */
package mediasource

import app.source.MediaPeriodId

class MediaSourceHolder(@JvmField val uid: Any = Any()) {
    @JvmField var firstWindowIndex: Int = 0
    @JvmField val activeMediaPeriodIds: MutableList<MediaPeriodId> = ArrayList()
}
