// Stands in for Coil's SystemCallbacks (Coil is not in the build): holds its image loader weakly, keeps
// the online flag the network monitor reports, and [shutdown] stops the monitor once the loader is gone.
package imageloading

import connectivity.NetworkMonitor
import java.lang.ref.WeakReference

class LoaderCallbacks(loader: Any) {
    @JvmField
    val loaderRef = WeakReference(loader)

    @Volatile
    @JvmField
    var online = true

    @JvmField
    var networkMonitor: NetworkMonitor? = null

    @Volatile
    var isShutdown = false
        private set

    @Synchronized
    fun shutdown() {
        if (isShutdown) {
            return
        }
        isShutdown = true
        networkMonitor?.shutdown()
    }
}
