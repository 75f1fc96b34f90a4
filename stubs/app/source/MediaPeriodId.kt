/*
 * Stand-in for media3's MediaSource.MediaPeriodId (ExoPlayer internals, not served), under the name
 * this tree uses (app.source): the period's uid and window sequence number.
 */
package app.source

data class MediaPeriodId(val periodUid: Any?, val windowSequenceNumber: Long) {
    fun copyWithPeriodUid(newPeriodUid: Any?): MediaPeriodId = copy(periodUid = newPeriodUid)
}
