/*
 * Stand-ins for media3's DrmSessionEventListener and its EventDispatcher state (ExoPlayer internals,
 * not served), under the names this tree uses (app.drm).
 */
package app.drm

import app.source.MediaPeriodId

interface DrmSessionListener {
    fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?)

    fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int)
}

/** The window index and media period a dispatcher sends its DRM events for. */
class SessionHolder(@JvmField val sessionId: Int, @JvmField val mediaPeriodId: MediaPeriodId?)
