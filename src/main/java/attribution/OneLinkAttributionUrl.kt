package attribution

/**
 * A OneLink read from the clipboard: the pasted [link], its attribution id (aid or link_id), the
 * app [deeplink] it carries (af_dp or deep_link_value) and the X-IsAd value (0 or 1).
 */
data class OneLinkAttributionUrl(
    val link: String,
    val attributionId: String?,
    val deeplink: String,
    val isAd: Int
)
