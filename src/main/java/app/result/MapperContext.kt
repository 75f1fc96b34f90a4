package app.result

import android.content.Context

/**
 * What a data mapper may consult while it converts a request's data: the context.
 */
class MapperContext(@JvmField val context: Context)
