package app.request

import android.content.Context

/**
 * One image load: the context it runs in and the data to load (a URL, Uri, File, resource id or
 * bytes, as the mappers in app.mapping take them).
 */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val data: Any,
)
