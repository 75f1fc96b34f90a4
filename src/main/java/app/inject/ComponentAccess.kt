package app.inject

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/**
 * Reaches the singleton component from any Context of the app, seen as the given entry point.
 */
object ComponentAccess {
    @JvmStatic
    fun <T : Any> fromContext(context: Context, entryPoint: Class<T>): T =
        EntryPointAccessors.fromApplication(context, entryPoint)
}
