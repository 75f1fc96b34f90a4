/*
 * Reads the Application through reflection instead of taking a Context, so code that has no
 * context can call it.
 */
package app.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network, read from the system connectivity service. */
object NetworkState {
    @JvmStatic
    fun isAvailable(): Boolean {
        // With no application or no service the answer is false, the same as offline.
        val app = currentApplication() ?: return false
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo
        @Suppress("DEPRECATION")
        return info != null && info.isConnected
    }

    private fun currentApplication(): Application? = try {
        // Any reflection failure becomes null, and so false above.
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
    } catch (_: Exception) {
        null
    }
}
