package app.dispatch4

/**
 * Player events the playback listener takes: the audio position moving on, and a DRM session
 * acquired for a media period (with the DRM state it was acquired in).
 */
interface AudioRendererListener {
    fun onAudioPositionAdvancing(playoutStartSystemTimeMs: Long)

    fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: Any?, state: Int)
}
