/*
 * Converts an input into another form chosen by the id given at construction. Each branch casts
 * the input to the type it expects, so a mismatched input throws ClassCastException. Id 0 wraps a
 * byte array in a ByteBuffer, 1 turns a path-like Uri into a File, 2 returns the input's i, and 3
 * builds an android.resource Uri from a resource id. Id 4 rewrites a name-based android.resource
 * Uri into an id-based one, and any other id parses a string as a Uri.
 */
package app.mapping

import android.content.res.Resources
import android.net.Uri
import app.result.MapperContext
import app.uri.isContentUri
import rc.w_2
import java.io.File
import java.nio.ByteBuffer

class UriMapper(val id: Int) {

    operator fun invoke(input: Any, context: MapperContext): Any? {
        return when (id) {
            1 -> (input as Uri).run {
                // A Uri with no scheme, such as "/sdcard/a.jpg", becomes File("/sdcard/a.jpg"). A
                // file Uri uses its path. A bare "/" has no segments and gives null.
                if (isContentUri().not() && (scheme == null || scheme == "file") &&
                    path.orEmpty().startsWith('/') && pathSegments.firstOrNull() != null
                ) {
                    if (scheme == "file") path?.let { File(it) } else File(toString())
                } else {
                    null
                }
            }

            2 -> (input as w_2).i

            3 -> {
                val appContext = context.context
                val resId = (input as Number).toInt()
                try {
                    // An unknown resource id gives null instead of an exception.
                    if (appContext.resources.getResourceEntryName(resId) == null) return null
                } catch (_: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://${appContext.packageName}/$resId")
            }

            4 -> (input as Uri).run {
                if (scheme == "android.resource") authority?.let {
                    if (it.isNotBlank() && pathSegments.size == 2) {
                        val packageName = authority.orEmpty()
                        val resources = context.context.packageManager
                            .getResourcesForApplication(packageName)
                        val type = pathSegments[0]
                        val entry = pathSegments[1]
                        val id = resources.getIdentifier(entry, type, packageName)
                        if (id == Resources.ID_NULL) error("Invalid android.resource URI: $input")
                        Uri.parse("android.resource://$packageName/$id")
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            0 -> ByteBuffer.wrap(input as ByteArray)
            else -> Uri.parse(input as String)
        }
    }
}
