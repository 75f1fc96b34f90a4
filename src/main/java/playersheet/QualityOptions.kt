package playersheet

import com.aliyun.player.nativeclass.TrackInfo

/** The video tracks a source offers, and their labels in the quality dialog (e.g. "720P"). */
object QualityOptions {

    /** Video tracks only, highest first; one per height. */
    @JvmStatic
    fun videoTracks(trackInfos: List<TrackInfo>?): List<TrackInfo> {
        if (trackInfos.isNullOrEmpty()) return emptyList()
        return trackInfos
            .filter { it.type == TrackInfo.Type.TYPE_VIDEO && it.videoHeight > 0 }
            .sortedByDescending { it.videoHeight }
            .distinctBy { it.videoHeight }
    }

    @JvmStatic
    fun trackLabel(track: TrackInfo): String = "${track.videoHeight}P"
}
