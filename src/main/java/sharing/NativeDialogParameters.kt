/*
 * Fills a Bundle with the content's link, place, page and ref, skipping any that are null or
 * empty. It always adds the call id and the data-failure flag, and adds friends and the hashtag
 * only when they are present.
 */
package sharing

import android.os.Bundle
import com.facebook.share.model.ShareContent
import java.util.UUID

/** Builds the parameters of Facebook's native share dialog from the content shared. */
object NativeDialogParameters {
    @JvmStatic
    fun create(callId: UUID, shareContent: ShareContent<*, *>, shouldFailOnDataError: Boolean): Bundle {
        val params = Bundle()
        putNonEmpty(params, "LINK", shareContent.contentUrl?.toString())
        putNonEmpty(params, "PLACE", shareContent.placeId)
        putNonEmpty(params, "PAGE", shareContent.pageId)
        putNonEmpty(params, "REF", shareContent.ref)
        params.putString("CALL_ID", callId.toString())
        params.putBoolean("DATA_FAILURES_FATAL", shouldFailOnDataError)
        val peopleIds = shareContent.peopleIds
        // A null or empty list of people ids leaves the FRIENDS key absent instead of storing an
        // empty list.
        if (!peopleIds.isNullOrEmpty()) {
            params.putStringArrayList("FRIENDS", ArrayList(peopleIds))
        }
        val hashtag = shareContent.hashtag
        if (!hashtag.isNullOrEmpty()) {
            params.putString("HASHTAG", hashtag)
        }
        return params
    }

    private fun putNonEmpty(params: Bundle, key: String, value: String?) {
        if (!value.isNullOrEmpty()) params.putString(key, value)
    }
}
