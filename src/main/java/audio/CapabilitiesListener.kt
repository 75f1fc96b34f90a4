package audio

import android.media.AudioAttributes
import android.media.AudioDeviceInfo

/** Told when the audio output's capabilities change; gives the playback's attributes and routed device. */
interface CapabilitiesListener {
    val audioAttributes: AudioAttributes?

    val routedDevice: AudioDeviceInfo?

    fun onCapabilitiesChanged(capabilities: AudioCapabilitiesUtil.Capabilities)
}
