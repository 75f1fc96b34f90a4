package audio

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioManager

/** Reads the audio output capabilities an HDMI audio-plug broadcast reports. */
object AudioCapabilitiesUtil {

    /** The encodings an output supports and its channel count. */
    data class Capabilities(val supportedEncodings: List<Int>, val maxChannelCount: Int)

    private val DEFAULT = Capabilities(listOf(AudioManagerEncodingPcm16Bit), 2)

    private const val AudioManagerEncodingPcm16Bit = 2

    /**
     * The capabilities in a plugged-in broadcast ([intent]); stereo PCM when there is none or the
     * output is unplugged. [attributes] and [routedDevice] are the playback's, kept for the caller.
     */
    @JvmStatic
    fun getCapabilities(
        context: Context,
        intent: Intent?,
        attributes: AudioAttributes?,
        routedDevice: AudioDeviceInfo?,
    ): Capabilities {
        if (intent == null || intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
            return DEFAULT
        }
        val encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS)?.toList() ?: DEFAULT.supportedEncodings
        val channels = intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, DEFAULT.maxChannelCount)
        return Capabilities(encodings, channels)
    }
}
