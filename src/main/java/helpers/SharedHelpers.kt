package helpers

import android.database.Cursor
import android.os.Bundle
import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteQuery
import com.facebook.share.model.ShareContent
import java.util.UUID

/** Static helpers shared by the dispatchers: Room queries and Facebook legacy share parameters. */
object SharedHelpers {
    /** Runs [query] on [database] without copying the cursor. */
    @JvmStatic
    fun queryDatabase(database: RoomDatabase, query: SupportSQLiteQuery): Cursor =
        DBUtil.query(database, query, false)

    /** The parameters of Facebook's legacy native share dialog for [shareContent]. */
    @JvmStatic
    fun createLegacyShareParameters(callId: UUID, shareContent: ShareContent<*, *>, shouldFailOnDataError: Boolean): Bundle {
        val params = Bundle()
        val link = shareContent.contentUrl?.toString()
        if (!link.isNullOrEmpty()) params.putString("com.facebook.platform.extra.LINK", link)
        if (!shareContent.placeId.isNullOrEmpty()) params.putString("com.facebook.platform.extra.PLACE", shareContent.placeId)
        if (!shareContent.ref.isNullOrEmpty()) params.putString("com.facebook.platform.extra.REF", shareContent.ref)
        params.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", shouldFailOnDataError)
        val peopleIds = shareContent.peopleIds
        if (!peopleIds.isNullOrEmpty()) {
            params.putStringArrayList("com.facebook.platform.extra.FRIENDS", ArrayList(peopleIds))
        }
        params.putString("com.facebook.platform.protocol.CALL_ID", callId.toString())
        return params
    }
}
