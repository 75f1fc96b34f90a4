package k8

import android.os.SystemClock

/**
 * The pending "drama direct" trace of a deeplink or pull-open launch, held in
 * com.bumptech.glide.a until the player reports it once as DramaDirectResult (the first episode
 * starting, or the open failing). The fields go to com.bumptech.glide.p in this order: onelink
 * key (mediaSource), deeplink key (campaignId), vid, episode id, source type (adGroupId),
 * isAttributionDirect, campaign id (deeplinkValue) and campaign name (clickId).
 */
class b_2(
    val mediaSource: String?,
    val campaignId: String?,
    /** 0 when the link names no drama; the player then accepts the trace for any drama. */
    val vid: Int,
    val episodeId: Int?,
    val adGroupId: String?,
    val isAttributionDirect: Boolean,
    val deeplinkValue: String?,
    val clickId: String?,
    /** Loading time is measured from here. */
    val startElapsedRealtime: Long = SystemClock.elapsedRealtime()
) {
    /** Set by the report so the same trace is never sent twice. */
    @Volatile
    var reported: Boolean = false
}
