// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: TimestampAdjuster:
// the first sample time, the offset and the last unadjusted time (-9223372036854775807 = unset).
package mediautil

class TimeAdjuster(@JvmField var firstSampleTimestampUsValue: Long) {
    @JvmField
    var offsetUs: Long = -9223372036854775807L

    @JvmField
    var lastUnadjustedUs: Long = -9223372036854775807L

    @Synchronized
    fun firstSampleTimestampUs(): Long =
        if (firstSampleTimestampUsValue == Long.MAX_VALUE || firstSampleTimestampUsValue == 9223372036854775806L) {
            -9223372036854775807L
        } else {
            firstSampleTimestampUsValue
        }
}
