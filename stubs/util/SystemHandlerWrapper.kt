/*
 * Stand-in for media3's SystemHandlerWrapper (ExoPlayer internals, not served), under the name this
 * tree uses (util): a thin wrapper over an android.os.Handler.
 */
package util

import android.os.Handler

class SystemHandlerWrapper(@JvmField val handler: Handler) {
    fun post(runnable: Runnable): Boolean = handler.post(runnable)
}
