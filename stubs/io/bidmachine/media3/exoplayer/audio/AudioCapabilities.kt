// Stands in for the media3 AudioCapabilities that BidMachine bundles (io.bidmachine.media3.exoplayer.audio
// .AudioCapabilities; the BidMachine SDK is not served): the encodings and channel count an audio output
// supports, read from an HDMI audio-plug broadcast (stereo PCM when there is none or it is unplugged).
package io.bidmachine.media3.exoplayer.audio

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioManager

data class AudioCapabilities(val supportedEncodings: List<Int>, val maxChannelCount: Int) {
    companion object {
        private val DEFAULT = AudioCapabilities(listOf(AudioFormatPcm16Bit), 2)

        private const val AudioFormatPcm16Bit = 2

        @JvmStatic
        fun getCapabilitiesInternal(
            context: Context,
            intent: Intent?,
            attributes: AudioAttributes?,
            routedDevice: AudioDeviceInfo?,
        ): AudioCapabilities {
            if (intent == null || intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
                return DEFAULT
            }
            val encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS)?.toList() ?: DEFAULT.supportedEncodings
            val channels = intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, DEFAULT.maxChannelCount)
            return AudioCapabilities(encodings, channels)
        }
    }
}
