// Stands in for the media3 AudioCapabilitiesReceiver that BidMachine bundles (io.bidmachine.media3.exoplayer
// .audio.AudioCapabilitiesReceiver; the BidMachine SDK is not served): holds the playback's attributes and
// routed device and keeps the latest capabilities, telling its listener when they change.
package io.bidmachine.media3.exoplayer.audio

import android.media.AudioAttributes
import android.media.AudioDeviceInfo

class AudioCapabilitiesReceiver(private val listener: (AudioCapabilities) -> Unit) {
    var audioAttributes: AudioAttributes? = null

    var routedDevice: AudioDeviceInfo? = null

    var capabilities: AudioCapabilities? = null
        private set

    fun onNewAudioCapabilities(newCapabilities: AudioCapabilities) {
        if (newCapabilities != capabilities) {
            capabilities = newCapabilities
            listener(newCapabilities)
        }
    }
}
