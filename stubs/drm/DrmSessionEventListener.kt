/*
 * Stand-in for media3's DrmSessionEventListener (ExoPlayer internals, not served), under the name
 * this tree uses (drm): the DRM session callbacks of a media period.
 */
package drm

import app.source.MediaPeriodId

interface DrmSessionEventListener {
    fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int) {}
    fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {}
    fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {}
    fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {}
    fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {}
    fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {}
}
