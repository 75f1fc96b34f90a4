package app.uri

import android.content.ContentResolver
import android.net.Uri

/** True for a content:// Uri. */
fun Uri.isContentUri(): Boolean = scheme == ContentResolver.SCHEME_CONTENT
